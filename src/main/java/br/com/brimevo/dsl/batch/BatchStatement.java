package br.com.brimevo.dsl.batch;

import java.util.LinkedList;
import java.util.List;

/**
 * One SQL string and one parameter list per batched command, in batch order.
 */
public class BatchStatement {

    private String sql;
    private List<Object[]> paramsOfStatement = new LinkedList<>();

    public BatchStatement(String sql) {
        this.sql = sql;
    }

    public BatchStatement addParameters(Object... parameters) {
        paramsOfStatement.add(parameters);
        return this;
    }

    public String getSql() {
        return sql;
    }

    public List<Object[]> getParamsOfStatement() {
        return paramsOfStatement;
    }
}

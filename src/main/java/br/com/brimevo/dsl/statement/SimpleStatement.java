package br.com.brimevo.dsl.statement;

/**
 * One SQL string and its parameters, in the order of their placeholders.
 */
public class SimpleStatement {

    private String sql;
    private Object[] parameters;

    public SimpleStatement(String sql, Object... parameters) {
        this.sql = sql;
        this.parameters = parameters;
    }

    public String getSql() {
        return sql;
    }

    public Object[] getParameters() {
        return parameters;
    }
}

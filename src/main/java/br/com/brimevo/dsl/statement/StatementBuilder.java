/*
 * Fluent front end for single statements: statement stores the SQL and parameters as a
 * SimpleStatement, then execute runs it as an update while get and getAll run it as a query, each
 * through a new worker built from that statement and the factory.
 */
package br.com.brimevo.dsl.statement;

import br.com.brimevo.dsl.ConnectionFactory;
import br.com.brimevo.dsl.dml.DmlStatementWorker;
import br.com.brimevo.dsl.query.QueryStatementWorker;
import br.com.brimevo.dsl.query.ResultSetToEntity;

import java.util.List;

public class StatementBuilder {

    private ConnectionFactory factory;
    private SimpleStatement simpleStatement;

    public StatementBuilder(ConnectionFactory factory) {
        this.factory = factory;
    }

    /**
     * Each call replaces the stored statement, so only the latest one runs; execute, get and
     * getAll need at least one call before them.
     */
    public StatementBuilder statement(String sql, Object... parameters) {
        this.simpleStatement = new SimpleStatement(sql, parameters);
        return this;
    }

    /**
     * Returns the affected row count, or 0 when the statement fails.
     */
    public int execute() {
        return new DmlStatementWorker(simpleStatement, factory).execute();
    }

    public <T> T get(ResultSetToEntity<T> resultSetToEntity) {
        return new QueryStatementWorker<>(simpleStatement, factory, resultSetToEntity).get();
    }

    public <T> List<T> getAll(ResultSetToEntity<T> resultSetToEntity) {
        return new QueryStatementWorker<>(simpleStatement, factory, resultSetToEntity).getAll();
    }
}

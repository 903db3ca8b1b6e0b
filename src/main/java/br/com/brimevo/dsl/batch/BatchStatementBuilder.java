/*
 * Fluent front end for a batch: statement sets the SQL, each addParameters call appends one
 * command's parameters, and execute passes the collected BatchStatement and factory to a new
 * worker.
 */
package br.com.brimevo.dsl.batch;

import br.com.brimevo.dsl.ConnectionFactory;

public class BatchStatementBuilder {

    private ConnectionFactory factory;
    private BatchStatement batchStatement;

    public BatchStatementBuilder(ConnectionFactory factory) {
        this.factory = factory;
    }

    public BatchStatementBuilder statement(String sql) {
        this.batchStatement = new BatchStatement(sql);
        return this;
    }

    /**
     * statement must come first, or batchStatement is null and this throws NullPointerException;
     * calling statement again drops earlier parameters.
     */
    public BatchStatementBuilder addParameters(Object... parameters) {
        batchStatement.addParameters(parameters);
        return this;
    }

    /**
     * Returns one update count per command, or an empty array when the batch fails.
     */
    public int[] execute() {
        return new BatchStatementWorker(batchStatement, factory).execute();
    }
}

/*
 * Runs a batch statement on a connection the caller owns and lets any SQLException propagate; only
 * the prepared statement is closed here.
 */
package br.com.brimevo.dsl.batch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class BatchStatementSimpleWorker {

    private BatchStatement batchStatement;
    private Connection connection;

    public BatchStatementSimpleWorker(BatchStatement batchStatement, Connection connection) {
        this.batchStatement = batchStatement;
        this.connection = connection;
    }

    public  int[] execute() throws SQLException {
        // Try-with-resources closes the statement after executeBatch, but the connection stays
        // open for further use by the caller.
        try(PreparedStatement stmt = new BatchOperationParser().parse(batchStatement.getSql(), batchStatement.getParamsOfStatement(), connection);) {
            return new SqlBatchExecutor().exec(stmt, connection);
        }
    }
}

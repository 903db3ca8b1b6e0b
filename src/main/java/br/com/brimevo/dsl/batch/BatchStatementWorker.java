/*
 * Runs a batch statement on a connection of its own, taken from the factory, and closes both the
 * statement and the connection when done.
 */
package br.com.brimevo.dsl.batch;

import br.com.brimevo.dsl.ConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BatchStatementWorker {

    private ConnectionFactory factory;
    private BatchStatement batchStatement;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    public BatchStatementWorker(BatchStatement batchStatement, ConnectionFactory factory) {
        this.batchStatement = batchStatement;
        this.factory = factory;
    }

    public int[] execute() {
        // Resources close in reverse order of opening: the statement first, then the connection.
        try(Connection conn = factory.getConnection();
            PreparedStatement stmt = new BatchOperationParser().parse(batchStatement.getSql(), batchStatement.getParamsOfStatement(), conn);) {
            return new SqlBatchExecutor().exec(stmt, conn);
        } catch (SQLException e) {
            // Any SQLException, from getting the connection, parsing or executing, is logged by
            // message only and turned into an empty array, so an empty result means either a
            // failure or a batch with no entries.
            logger.error(e.getMessage());
            return new int[0];
        }
    }
}

/*
 * Runs one data-changing statement on a new connection from the factory and returns the row count,
 * closing the statement and connection afterwards.
 */
package br.com.brimevo.dsl.dml;

import br.com.brimevo.dsl.ConnectionFactory;
import br.com.brimevo.dsl.statement.SimpleStatement;
import br.com.brimevo.dsl.statement.SimpleStatementParser;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DmlStatementWorker {

    private SimpleStatement sqlOperation;
    private ConnectionFactory factory;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    public DmlStatementWorker(SimpleStatement sqlOperation, ConnectionFactory factory) {
        this.sqlOperation = sqlOperation;
        this.factory = factory;
    }

    public int  execute() {
        // The connection comes from getConnection, not getTransactionalConnection, and is closed
        // at the end of each call.
        try (Connection conn = factory.getConnection();
             PreparedStatement stm = new SimpleStatementParser().parse(sqlOperation, conn);) {

            return new SqlOperationExecutor().exec(stm, conn);
        } catch (SQLException e) {
            // A failure is logged by message and reported as 0, the same value a statement that
            // changed no rows returns.
            logger.error(e.getMessage());
            return 0;
        }
    }
}

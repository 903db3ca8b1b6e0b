package br.com.brimevo.dsl.transactional;

import br.com.brimevo.dsl.ConnectionFactory;

import java.sql.Connection;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs an area on one transactional connection: committed when the area returns, rolled back when
 * it throws SQLException. The connection is closed when done.
 */
public class TransactionalStatementsWorker {

    private ConnectionFactory factory;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    public TransactionalStatementsWorker(ConnectionFactory factory) {
        this.factory = factory;
    }

    public void scope(TransactionArea area) {
        try (Connection conn = factory.getTransactionalConnection()) {
            conn.setAutoCommit(false);
            try {
                area.interactWithDatabase(conn, new JdbcTransactionalDsl(conn));
                conn.commit();
            } catch (SQLException e) {
                logger.error(e.getMessage());
                conn.rollback();
            }
        } catch (SQLException e) {
            logger.error(e.getMessage());
        }
    }
}

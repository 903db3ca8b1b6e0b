/*
 * Callback whose body does database work, given a connection and a transactional DSL.
 */
package br.com.brimevo.dsl.transactional;

import java.sql.Connection;
import java.sql.SQLException;

public interface TransactionArea {
    void interactWithDatabase(Connection connection, JdbcTransactionalDsl jdbcDsl) throws SQLException;
}

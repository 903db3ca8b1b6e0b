/*
 * Prepares a SimpleStatement's SQL on the given connection and binds its parameters; the caller
 * must close the returned statement.
 */
package br.com.brimevo.dsl.statement;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class SimpleStatementParser {
    public PreparedStatement parse(SimpleStatement simpleStatement, Connection connection) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(simpleStatement.getSql());
        try {
            PreparedStatementUtils.setParementers(statement, simpleStatement.getParameters());
        } catch (SQLException e) {
            // Binding failed, so close the prepared statement before rethrowing to avoid leaking
            // it.
            statement.close();
            throw e;
        }
        return statement;
    }
}

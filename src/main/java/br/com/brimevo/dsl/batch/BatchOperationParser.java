/*
 * Prepares one statement from the SQL, binds each parameter list in turn and adds it as a batched
 * command, so commands keep list order; an empty list gives a statement with no commands.
 */
package br.com.brimevo.dsl.batch;

import br.com.brimevo.dsl.statement.PreparedStatementUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class BatchOperationParser {
    /**
     * Returns an open statement with one batched command per parameter list; the caller must
     * close it.
     */
    public PreparedStatement parse(String sql, List<Object[]> paramsOfStatement, Connection connection) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        try {
            for (Object[] parameters : paramsOfStatement) {
                PreparedStatementUtils.setParementers(statement, parameters);
                statement.addBatch();
            }
        } catch (SQLException e) {
            // Closes the statement before rethrowing, because on failure the caller never receives
            // it and could not close it.
            statement.close();
            throw e;
        }
        return statement;
    }
}

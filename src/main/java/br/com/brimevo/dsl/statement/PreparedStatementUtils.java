package br.com.brimevo.dsl.statement;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class PreparedStatementUtils {

    /**
     * Binds each parameter to its placeholder, the first to index 1, in order.
     */
    public static void setParementers(PreparedStatement statement, Object... parameters) throws SQLException {
        for (int i = 0; i < parameters.length; i++) {
            statement.setObject(i + 1, parameters[i]);
        }
    }
}

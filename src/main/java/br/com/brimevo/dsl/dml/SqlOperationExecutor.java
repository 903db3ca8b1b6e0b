/*
 * Executes a prepared data-changing statement whose parameters are already bound, and returns its
 * update count.
 */
package br.com.brimevo.dsl.dml;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class SqlOperationExecutor {

    public int exec(PreparedStatement preparedStatement, Connection connection) throws SQLException {
      return preparedStatement.executeUpdate();
    }
}

/*
 * Executes the batch queued on a prepared statement and returns one update count for each queued
 * command.
 */
package br.com.brimevo.dsl.batch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class SqlBatchExecutor {

    public int[] exec(PreparedStatement preparedStatement, Connection connection) throws SQLException {
      return preparedStatement.executeBatch();
    }
}

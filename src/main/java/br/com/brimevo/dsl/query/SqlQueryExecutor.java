/*
 * Executes a prepared query and returns its open ResultSet; closing it and the statement is left
 * to the caller.
 */
package br.com.brimevo.dsl.query;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SqlQueryExecutor {


    public ResultSet get(PreparedStatement preparedStatement, Connection connection) throws SQLException {
       return preparedStatement.executeQuery();
    }
}

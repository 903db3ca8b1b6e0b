/*
 * Runs one data-changing statement on a connection the caller owns and returns the affected row
 * count, letting SQLException propagate.
 */
package br.com.brimevo.dsl.dml;

import br.com.brimevo.dsl.statement.SimpleStatement;
import br.com.brimevo.dsl.statement.SimpleStatementParser;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class DmlStatementSimpleWorker {

    private SimpleStatement sqlOperation;
    private Connection connection;

    public DmlStatementSimpleWorker(SimpleStatement simpleStatement, Connection connection) {
        this.sqlOperation = simpleStatement;
        this.connection = connection;
    }

    public  int execute()  throws SQLException {
        // Only the prepared statement is closed here; the connection stays open for further use by
        // the caller.
        try (PreparedStatement stm = new SimpleStatementParser().parse(sqlOperation, connection);) {
            return new SqlOperationExecutor().exec(stm, connection);
        }
    }
}

/*
 * Runs a query on a connection the caller owns and maps rows to T through the supplied
 * ResultSetToEntity: get maps the first row, getAll maps every row. Each call parses the statement
 * again and closes its statement and result set, but not the connection, and any SQLException
 * propagates.
 */
package br.com.brimevo.dsl.query;

import br.com.brimevo.dsl.statement.SimpleStatement;
import br.com.brimevo.dsl.statement.SimpleStatementParser;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

public class QueryStatementSimpleWorker<T> {

    private SimpleStatement simpleStatement;
    private Connection connection;
    private ResultSetToEntity<T> resultSetToEntity;

    public QueryStatementSimpleWorker(SimpleStatement simpleStatement, Connection connection, ResultSetToEntity<T> resultSetToEntity) {
        this.simpleStatement = simpleStatement;
        this.connection = connection;
        this.resultSetToEntity = resultSetToEntity;
    }

    public T get() throws SQLException {
        try (PreparedStatement stm = new SimpleStatementParser().parse(simpleStatement, connection);
             ResultSet rs = new SqlQueryExecutor().get(stm, connection)) {
            // next() moves the cursor onto the first row; only that row is mapped and any further
            // rows are ignored.
            rs.next();
            return resultSetToEntity.parse(rs);
        }

    }

    public List<T> getAll() throws SQLException {
        try (PreparedStatement stm = new SimpleStatementParser().parse(simpleStatement, connection);
             ResultSet rs = new SqlQueryExecutor().get(stm, connection)) {
            // LinkedList keeps rows in result order; an empty result gives an empty list, never
            // null.
            List<T> list = new LinkedList<>();
            while(rs.next()) {
                // The mapper should read only the current row, because a next() call inside it
                // would skip rows in this loop.
                list.add(resultSetToEntity.parse(rs));
            }
            return list;
        }
    }
}

/*
 * Runs a query on a connection of its own from the factory and maps rows to T with the supplied
 * ResultSetToEntity: get returns the first row, getAll returns every row. The connection,
 * statement and result set are closed on each call, so the mapper must copy values out of the row
 * rather than keep the ResultSet.
 */
package br.com.brimevo.dsl.query;

import br.com.brimevo.dsl.ConnectionFactory;
import br.com.brimevo.dsl.statement.SimpleStatement;
import br.com.brimevo.dsl.statement.SimpleStatementParser;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryStatementWorker<T> {

    private SimpleStatement sqlOperation;
    private ConnectionFactory factory;
    private ResultSetToEntity<T> resultSetToEntity;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    public QueryStatementWorker(SimpleStatement sqlOperation, ConnectionFactory factory, ResultSetToEntity<T> resultSetToEntity) {
        this.sqlOperation = sqlOperation;
        this.factory = factory;
        this.resultSetToEntity = resultSetToEntity;
    }

    public T get() {

        // Resources close in reverse order of opening: result set, statement, then connection.
        try (Connection conn = factory.getConnection();
        PreparedStatement stm = new SimpleStatementParser().parse(sqlOperation, conn);
        ResultSet rs = new SqlQueryExecutor().get(stm, conn)) {

            // An empty result returns null without calling the mapper.
            if (!rs.next()) return null;
            return resultSetToEntity.parse(rs);

        } catch (SQLException e) {
            // Any SQLException, including one thrown by the mapper, is logged by message and
            // yields null, the same value an empty result gives.
            logger.error(e.getMessage());
            return null;
        }

    }

    public List<T> getAll() {
        try (Connection conn = factory.getConnection();
             PreparedStatement stm = new SimpleStatementParser().parse(sqlOperation, conn);
             ResultSet rs = new SqlQueryExecutor().get(stm, conn)) {

            // An empty result gives an empty list, and rows keep their result order.
            List<T> list = new LinkedList<>();
            while(rs.next()) {
                list.add(resultSetToEntity.parse(rs));
            }

            return list;

        } catch (SQLException e) {
            logger.error(e.getMessage());
            // A failure returns null rather than an empty list, so callers must check for null
            // before iterating.
            return null;
        }
    }
}

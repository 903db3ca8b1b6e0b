/*
 * Forwards each call to a Simple worker built on the one connection given by the transaction
 * worker, so every statement in an area shares that connection and its transaction. Each method
 * declares SQLException instead of returning the fallback values the builders document.
 */
package br.com.brimevo.dsl.transactional;

import br.com.brimevo.dsl.batch.BatchStatement;
import br.com.brimevo.dsl.batch.BatchStatementSimpleWorker;
import br.com.brimevo.dsl.dml.DmlStatementSimpleWorker;
import br.com.brimevo.dsl.query.QueryStatementSimpleWorker;
import br.com.brimevo.dsl.query.ResultSetToEntity;
import br.com.brimevo.dsl.statement.SimpleStatement;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * Runs statements, queries and batches on the transaction's connection. SQLExceptions reach the
 * area, so that the transaction is rolled back.
 */
public class JdbcTransactionalDsl {

    /**
     * Never committed, rolled back or closed here; TransactionalStatementsWorker.scope does that
     * after the area returns or throws.
     */
    private Connection connection;

    public JdbcTransactionalDsl(Connection connection) {
        this.connection = connection;
    }

    public int execute(SimpleStatement simpleStatement) throws SQLException {
        return new DmlStatementSimpleWorker(simpleStatement, connection).execute();
    }

    public <T> T get(SimpleStatement simpleStatement, ResultSetToEntity<T> resultSetToEntity) throws SQLException {
        return new QueryStatementSimpleWorker<>(simpleStatement, connection, resultSetToEntity).get();
    }

    public <T> List<T> getAll(SimpleStatement simpleStatement, ResultSetToEntity<T> resultSetToEntity) throws SQLException {
        return new QueryStatementSimpleWorker<>(simpleStatement, connection, resultSetToEntity).getAll();
    }

    /**
     * Overloads execute by argument type: a BatchStatement yields one count per command, a
     * SimpleStatement a single count.
     */
    public int[] execute(BatchStatement batchStatement) throws SQLException {
        return new BatchStatementSimpleWorker(batchStatement, connection).execute();
    }
}

/*
 * Static entry points that each wrap a ConnectionFactory in a new builder for single statements,
 * batches or transactions, keeping no state between calls.
 */
package br.com.brimevo.dsl;

import br.com.brimevo.dsl.batch.BatchStatementBuilder;
import br.com.brimevo.dsl.statement.StatementBuilder;
import br.com.brimevo.dsl.transactional.TransactionBuilder;

public class JdbcDsl {

    /**
     * A new builder is created on every call, so builders are never shared between callers.
     */
    public static StatementBuilder sql(ConnectionFactory connectionFactory) {
        return new StatementBuilder(connectionFactory);
    }

    public static BatchStatementBuilder batch(ConnectionFactory connectionFactory) {
        return new BatchStatementBuilder(connectionFactory);
    }

    public static TransactionBuilder transaction(ConnectionFactory connectionFactory) {
        return new TransactionBuilder(connectionFactory);
    }


}

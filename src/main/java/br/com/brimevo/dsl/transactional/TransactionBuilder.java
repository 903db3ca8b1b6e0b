/*
 * Hands each TransactionArea callback to a new worker built from the stored ConnectionFactory.
 */
package br.com.brimevo.dsl.transactional;

import br.com.brimevo.dsl.ConnectionFactory;

public class TransactionBuilder {

    private ConnectionFactory factory;

    public TransactionBuilder(ConnectionFactory factory) {
        this.factory = factory;
    }

    public void doInTransaction(TransactionArea area) {
        // Each call gets its own worker, sharing only the factory.
        new TransactionalStatementsWorker(factory).scope(area);
    }

}

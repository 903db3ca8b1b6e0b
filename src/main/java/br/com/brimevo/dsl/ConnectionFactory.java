/*
 * Supplies JDBC connections, in a plain and a transactional form.
 */
package br.com.brimevo.dsl;

import java.sql.Connection;

public interface ConnectionFactory {

    Connection getConnection();

    Connection getTransactionalConnection();
}

/*
 * Builds a factory that opens a new H2 connection per call, creates a person table, inserts and
 * reads rows through the sql and batch builders, then runs two transactions: one commits ids 4 and
 * 5, the other fails on a duplicate id.
 */
package br.com.brimevo.dsl;

import br.com.brimevo.dsl.batch.BatchStatement;
import br.com.brimevo.dsl.query.ResultSetToEntity;
import br.com.brimevo.dsl.statement.SimpleStatement;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;

/**
 * Runs each job of the DSL once against an in-memory H2 database and prints what came back.
 */
public class Example {

    public static void main(String[] args) {
        ConnectionFactory factory = new ConnectionFactory() {
            public Connection getConnection() {
                try {
                    // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after connections
                    // close, so the table outlives any one connection.
                    return DriverManager.getConnection("jdbc:h2:mem:example;DB_CLOSE_DELAY=-1");
                } catch (SQLException e) {
                    throw new IllegalStateException(e);
                }
            }

            // Same URL as plain connections, so transactions and builders see the same rows.
            public Connection getTransactionalConnection() {
                return getConnection();
            }
        };
        // Maps the current row to "id:name"; id 2 and name Bia give "2:Bia".
        ResultSetToEntity<String> person = rs -> rs.getInt("id") + ":" + rs.getString("name");

        JdbcDsl.sql(factory).statement("create table person (id int primary key, name varchar(50))").execute();
        System.out.println("insert: " + JdbcDsl.sql(factory).statement("insert into person values (?, ?)", 1, "Ana").execute());
        // Two addParameters calls make two commands, so the array holds one count per insert.
        System.out.println("batch: " + Arrays.toString(JdbcDsl.batch(factory).statement("insert into person values (?, ?)")
                .addParameters(2, "Bia").addParameters(3, "Caio").execute()));
        System.out.println("get: " + JdbcDsl.sql(factory).statement("select * from person where id = ?", 2).get(person));
        System.out.println("getAll: " + JdbcDsl.sql(factory).statement("select * from person order by id").getAll(person));

        JdbcDsl.transaction(factory).doInTransaction((connection, dsl) -> {
            dsl.execute(new SimpleStatement("insert into person values (?, ?)", 4, "Davi"));
            dsl.execute(new BatchStatement("insert into person values (?, ?)").addParameters(5, "Eva"));
        });
        System.out.println("after commit: " + JdbcDsl.sql(factory).statement("select * from person order by id").getAll(person));

        // Row 6 inserts, then id 1 breaks the primary key; the SQLException reaches scope, which
        // rolls back row 6 too, so the last listing shows ids 1 to 5.
        JdbcDsl.transaction(factory).doInTransaction((connection, dsl) -> {
            dsl.execute(new SimpleStatement("insert into person values (?, ?)", 6, "Fabio"));
            dsl.execute(new SimpleStatement("insert into person values (?, ?)", 1, "Duplicate"));
        });
        System.out.println("after rollback: " + JdbcDsl.sql(factory).statement("select * from person order by id").getAll(person));
    }
}

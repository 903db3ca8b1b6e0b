/*
 * Each test gets its own H2 in-memory database with a new person table, then checks update counts
 * and stored rows, queries filtered by bound parameters, the fallback values when a table is
 * missing, per-command batch counts, and commit versus rollback of a transaction area.
 */
package br.com.brimevo.dsl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.com.brimevo.dsl.batch.BatchStatement;
import br.com.brimevo.dsl.query.ResultSetToEntity;
import br.com.brimevo.dsl.statement.SimpleStatement;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JdbcDslTest {

    /**
     * Static so the count survives JUnit creating a new test instance per method.
     */
    private static int databases;
    private final ResultSetToEntity<String> person = rs -> rs.getInt("id") + ":" + rs.getString("name");
    private ConnectionFactory factory;

    @BeforeEach
    void createTable() {
        // The increment gives each test a distinct database; with one shared name, rows from
        // earlier tests would stay and break the row-list assertions.
        String url = "jdbc:h2:mem:test" + databases++ + ";DB_CLOSE_DELAY=-1";
        factory = new ConnectionFactory() {
            public Connection getConnection() {
                try {
                    return DriverManager.getConnection(url);
                } catch (SQLException e) {
                    throw new IllegalStateException(e);
                }
            }

            public Connection getTransactionalConnection() {
                return getConnection();
            }
        };
        JdbcDsl.sql(factory).statement("create table person (id int primary key, name varchar(50))").execute();
    }

    /**
     * Ordering by id makes list comparisons independent of storage order.
     */
    private List<String> all() {
        return JdbcDsl.sql(factory).statement("select * from person order by id").getAll(person);
    }

    @Test
    void updateReturnsCountAndStoresRow() {
        assertEquals(1, JdbcDsl.sql(factory).statement("insert into person values (?, ?)", 1, "Ana").execute());
        assertEquals(List.of("1:Ana"), all());
    }

    @Test
    void queriesMapRowsChosenByBoundParameters() {
        JdbcDsl.sql(factory).statement("insert into person values (?, ?), (?, ?)", 1, "Ana", 2, "Bia").execute();
        // Both placeholders must match; id 2 with name Bia selects only the second row.
        assertEquals("2:Bia", JdbcDsl.sql(factory).statement("select * from person where id = ? and name = ?", 2, "Bia").get(person));
        assertEquals(List.of("1:Ana", "2:Bia"), all());
        // No id exceeds 5, so getAll gives an empty list rather than null.
        assertEquals(List.of(), JdbcDsl.sql(factory).statement("select * from person where id > ?", 5).getAll(person));
    }

    @Test
    void failingSqlGivesZeroNullAndEmptyBatch() {
        // Table nothing is never created, so each call fails and the builders return their
        // fallbacks: 0, null and an empty array.
        assertEquals(0, JdbcDsl.sql(factory).statement("insert into nothing values (1)").execute());
        assertNull(JdbcDsl.sql(factory).statement("select * from nothing").get(person));
        assertArrayEquals(new int[0], JdbcDsl.batch(factory).statement("insert into nothing values (?)").addParameters(1).execute());
    }

    @Test
    void batchReturnsOneCountPerCommand() {
        int[] counts = JdbcDsl.batch(factory).statement("insert into person values (?, ?)")
                .addParameters(1, "Ana").addParameters(2, "Bia").addParameters(3, "Caio").execute();
        // Each single-row insert affects one row, giving 1, 1, 1 in command order.
        assertArrayEquals(new int[] {1, 1, 1}, counts);
        assertEquals(List.of("1:Ana", "2:Bia", "3:Caio"), all());
    }

    @Test
    void transactionCommitsTheWholeArea() {
        JdbcDsl.transaction(factory).doInTransaction((connection, dsl) -> {
            dsl.execute(new SimpleStatement("insert into person values (?, ?)", 1, "Ana"));
            dsl.execute(new BatchStatement("insert into person values (?, ?)").addParameters(2, "Bia").addParameters(3, "Caio"));
            // Reads inside the area see the uncommitted inserts because they share the area's
            // connection.
            assertEquals("3:Caio", dsl.get(new SimpleStatement("select * from person where id = ?", 3), person));
            assertEquals(3, dsl.getAll(new SimpleStatement("select * from person"), person).size());
        });
        assertEquals(List.of("1:Ana", "2:Bia", "3:Caio"), all());
    }

    @Test
    void transactionRollsBackWhenAStatementFails() {
        JdbcDsl.transaction(factory).doInTransaction((connection, dsl) -> {
            dsl.execute(new SimpleStatement("insert into person values (?, ?)", 1, "Ana"));
            // Repeating id 1 breaks the primary key; the exception leaves the area, scope rolls
            // back, and the first insert is undone, leaving the table empty.
            dsl.execute(new SimpleStatement("insert into person values (?, ?)", 1, "Bia"));
        });
        assertEquals(List.of(), all());
    }
}

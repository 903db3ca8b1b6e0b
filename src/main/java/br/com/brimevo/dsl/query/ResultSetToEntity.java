/*
 * Converts the current row of a ResultSet into one T; callers advance the cursor.
 */
package br.com.brimevo.dsl.query;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface ResultSetToEntity<T> {

    T parse(ResultSet rs) throws SQLException;

}

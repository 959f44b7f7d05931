package db.sqlite;

/**
 * A connection to a SQLite database.
 */
public interface SqlConnection extends androidx.sqlite.SQLiteConnection {
    /**
     * Compiles an SQL statement for later execution.
     *
     * @param sql The SQL string to prepare.
     * @return A compiled SQL statement ready for use.
     */
    SqlStatement prepare(String sql);
    
    /**
     * Closes the database connection.
     */
    void close();
}

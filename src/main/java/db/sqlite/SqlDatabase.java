package db.sqlite;

/**
 * Opens connections to SQLite databases.
 */
public interface SqlDatabase {
    /**
     * Opens a connection to a database.
     *
     * @param location The location of the database (e.g., file path).
     * @return A connection to the database.
     */
    SqlConnection connect(String location);
}

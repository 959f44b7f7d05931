package db.sqlite;

/**
 * Represents a compiled SQL statement that can be executed with bound parameters.
 */
public interface SqlStatement extends androidx.sqlite.SQLiteStatement {
    /**
     * Binds a string value to the SQL statement at the specified index.
     *
     * @param index The index of the parameter to bind.
     * @param value The string value to bind to the statement.
     */
    void bindString(int index, String value);
    
    /**
     * Retrieves a column's value as a string.
     *
     * @param index The index of the column.
     * @return The column value as a string.
     */
    String getString(int index);
    
    /**
     * Binds a long value to the SQL statement at the specified index.
     *
     * @param index The index of the parameter to bind.
     * @param value The long value to bind to the statement.
     */
    void bindLong(int index, long value);
    
    /**
     * Binds a NULL value to the SQL statement at the specified index.
     *
     * @param index The index of the parameter to bind.
     */
    void bindNull(int index);
    
    /**
     * Executes the SQL statement and advances the result set cursor.
     *
     * @return true if there is a row available in the result set;
     * false if the query has completed
     */
    boolean step();
    
    /**
     * Releases any resources associated with this SQL statement.
     */
    void close();
    
    /**
     * Resets the statement to its initial state so that it can be executed again.
     */
    void reset();
    
    /**
     * Returns the number of columns in the result set of a query.
     *
     * @return The number of columns in the result set.
     */
    int getColumnCount();
    
    /**
     * Returns the name of a column in the result set.
     *
     * @param index The index of the column.
     * @return The name of the column.
     */
    String getColumnName(int index);
    
    /**
     * Retrieves a column's value as a long.
     *
     * @param index The index of the column.
     * @return The column value as a long.
     */
    long getLong(int index);
    
    /**
     * Checks if a column's value is NULL.
     *
     * @param index The index of the column.
     * @return true if the value is NULL, false otherwise.
     */
    boolean isNull(int index);
}

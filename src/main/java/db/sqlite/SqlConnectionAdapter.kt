/*
 * Wraps Room's connection and its statements in the project's SqlConnection and SqlStatement
 * types, delegating all calls and mapping string binding and reading to text.
 */
package db.sqlite

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** The project's view of a connection that Room opened: statements read and bind text as strings. */
class SqlConnectionAdapter private constructor(val raw: SQLiteConnection) : SqlConnection, SQLiteConnection by raw {
    /**
     * Every prepared statement is wrapped, so callers of prepare never see a raw one.
     */
    override fun prepare(sql: String): SqlStatement = Statement(raw.prepare(sql))

    override fun close() = raw.close()

    private class Statement(private val raw: SQLiteStatement) : SqlStatement, SQLiteStatement by raw {
        override fun bindString(index: Int, value: String) = raw.bindText(index, value)

        override fun getString(index: Int): String = raw.getText(index)
    }

    companion object {
        /**
         * An argument that already is the project type is returned as it is, so adapters never
         * wrap adapters.
         */
        @JvmStatic
        fun of(connection: SQLiteConnection): SqlConnection =
            connection as? SqlConnection ?: SqlConnectionAdapter(connection)

        /** The project's view of a statement of such a connection. */
        @JvmStatic
        fun of(statement: SQLiteStatement): SqlStatement = statement as? SqlStatement ?: Statement(statement)
    }
}

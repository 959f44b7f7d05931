// Stand-in for androidx.sqlite's SQLiteStatement under a second made-up name: the project's SqlStatement.
package db.sqlite

typealias SqlPreparedStatement = SqlStatement

// Stand-in for androidx.sqlite's SupportSQLiteQuery (the query) under its shrunk name: the real interface, so the
// library's own instances pass.
package I2

typealias g_2 = androidx.sqlite.db.SupportSQLiteQuery

// Stand-in for androidx.sqlite's SupportSQLiteProgram (the statement program) under its shrunk name: the real interface, so the
// library's own instances pass.
package I2

typealias f_2 = androidx.sqlite.db.SupportSQLiteProgram

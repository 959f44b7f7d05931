// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (the open helper) under its shrunk name: the real interface, so the
// library's own instances pass.
package I2

typealias e_2 = androidx.sqlite.db.SupportSQLiteOpenHelper

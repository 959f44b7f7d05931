// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (the open-helper factory) under its shrunk name: the real interface, so the
// library's own instances pass.
package I2

typealias d_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Factory

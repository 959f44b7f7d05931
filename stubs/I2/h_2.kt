// Stand-in for androidx.sqlite's SupportSQLiteStatement under its shrunk name: the real interface, served by androidx.sqlite.
package I2

import androidx.sqlite.db.SupportSQLiteStatement

interface h_2 : SupportSQLiteStatement

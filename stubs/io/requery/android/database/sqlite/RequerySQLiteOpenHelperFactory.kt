// Stands in for the requery SQLite library's open-helper factory (used below API 30): the platform
// SQLite's framework factory does the work.
package io.requery.android.database.sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class RequerySQLiteOpenHelperFactory : SupportSQLiteOpenHelper.Factory {
    /**
     * Platform SQLite, not requery's bundled one.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}

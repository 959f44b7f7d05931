/*
 * Implements the open-helper factory by handing each configuration to a new framework SQLite
 * helper factory, whatever kind the instance has.
 */
package dao

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * The database module, merged by R8 with other small classes ([kind] tells which one an instance
 * is); as the database's open-helper factory (kind 5) it opens the platform's SQLite.
 */
class DatabaseModule(@JvmField val kind: Int) : I2.d_2 {
    /**
     * Each call builds a fresh framework factory.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}

// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper, its Factory and Configuration under
// made-up names (db.helper): the real types.
package db.helper

import androidx.sqlite.db.SupportSQLiteOpenHelper

typealias OpenHelper = SupportSQLiteOpenHelper
typealias OpenHelperFactory = SupportSQLiteOpenHelper.Factory
typealias OpenHelperConfiguration = SupportSQLiteOpenHelper.Configuration

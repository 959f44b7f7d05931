// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (db.framework.FrameworkOpenHelper): the
// real helper, made by the library's own factory.
package db.framework

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class FrameworkOpenHelper(context: Context, name: String?, callback: SupportSQLiteOpenHelper.Callback) :
    SupportSQLiteOpenHelper by FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build()
    )

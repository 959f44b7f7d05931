// Stand-in for Room's RoomDatabase under its shrunk name: the real class, served by room-runtime;
// a asserts off the main thread, e is the invalidation tracker, f the open helper, j endTransaction.
package z2

import androidx.room.RoomDatabase

abstract class x_2 : RoomDatabase() {
    fun a() = assertNotMainThread()

    fun e(): K0.X_2 = invalidationTracker

    fun f(): androidx.sqlite.db.SupportSQLiteOpenHelper = openHelper

    fun j() = endTransaction()
}

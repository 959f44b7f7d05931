/*
 * Room database base that exposes the invalidation-tracker setup publicly and names the tables
 * that clearAllTables empties.
 */
package com.melvoto.kt3.data.database

import androidx.sqlite.SQLiteConnection

/**
 * The app's Room database (`app_database`); Room builds its generated [AppDatabaseImpl_Impl].
 */
abstract class AppDatabaseImpl : z2.x_2() {
    /** Sets up the invalidation tracker on a newly opened connection (called from the open delegate). */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    /**
     * A table missing from this list is left untouched by clearing.
     */
    override fun clearAllTables() =
        performClear(true, "asset", "asset_download", "kill_team", "metadata", "mission_pack", "publication", "season")
}

/*
 * Wraps the raw statement in the connection adapter, then leaves all binding of the entity to the
 * shared asset binder.
 */
package t

import androidx.sqlite.SQLiteStatement
import db.sqlite.SqlConnectionAdapter

/**
 * Update half of the asset_download upsert: binds the six parameters of its UPDATE, the id twice
 * (SET and WHERE), through the first commit's merged binder.
 */
class AssetDownloadBinder {
    fun bind(statement: SQLiteStatement, entity: Any?) {
        asset.AssetDownloadBinder.bindEntity(SqlConnectionAdapter.of(statement), entity)
    }
}

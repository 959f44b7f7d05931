package t

import androidx.sqlite.SQLiteStatement
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity

/**
 * Update half of the asset_download upsert: binds the six parameters of its UPDATE, the id twice
 * (SET and WHERE).
 */
class AssetDownloadBinder {
    fun bind(statement: SQLiteStatement, entity: Any?) {
        val e = entity as AssetDownloadEntity
        statement.bindText(1, e.id)
        statement.bindText(2, e.assetId)
        statement.bindLong(3, e.assetVersion.toLong())
        statement.bindText(4, e.filename)
        statement.bindText(5, e.documentId)
        statement.bindText(6, e.id)
    }
}

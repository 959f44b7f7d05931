/*
 * Pairs a five-column INSERT for asset_download with a binder that fills its placeholders from an
 * AssetDownloadEntity.
 */
package t6

import androidx.sqlite.SQLiteStatement
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity

/** Insert half of the asset_download upsert: the INSERT statement and its bindings. */
class AssetDownloadSerializer {
    fun insertSql(): String =
        "INSERT INTO `asset_download` (`id`,`assetId`,`assetVersion`,`filename`,`documentId`) VALUES (?,?,?,?,?)"

    fun bind(statement: SQLiteStatement, entity: Any?) {
        // The cast throws when entity is null or of another type.
        val e = entity as AssetDownloadEntity
        statement.bindText(1, e.id)
        statement.bindText(2, e.assetId)
        // Indices are 1-based and follow the column list; the Int version is widened for bindLong.
        statement.bindLong(3, e.assetVersion.toLong())
        statement.bindText(4, e.filename)
        statement.bindText(5, e.documentId)
    }
}

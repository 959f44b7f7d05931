/*
 * Maps one row of the asset_download table, keyed by id, and passes that table name to SeedEntity.
 */
package com.melvoto.kt3.data.database.entity

import androidx.room.Entity
import kotlin.reflect.KProperty0

@Entity(
    tableName = AssetDownloadEntity.tableName,
    primaryKeys = ["id"],
)
data class AssetDownloadEntity(
    val id: String,
    val assetId: String,
    val assetVersion: Int,
    val filename: String,
    val documentId: String,
) : SeedEntity(tableName
) {
    /**
     * This matches the primaryKeys column, so code that reads keys sees the same identity Room
     * enforces.
     */
    override val keys: List<KProperty0<Any>> = listOf(::id)

    companion object {
        const val tableName = "asset_download"
    }
}

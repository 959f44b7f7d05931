/*
 * Maps one row of the asset table, keyed by id, and hands the table name to SeedEntity.
 */
package com.melvoto.kt3.data.database.entity

import androidx.room.Entity
import kotlin.reflect.KProperty0

@Entity(
    tableName = AssetEntity.tableName,
    primaryKeys = ["id"],
)
data class AssetEntity(
    val id: String,
    val pdfSize: Int,
    val pdfUrl: String,
    val categoryName: String?,
) : SeedEntity(tableName
) {
    /**
     * This must list the same column as primaryKeys above.
     */
    override val keys: List<KProperty0<Any>> = listOf(::id)

    companion object {
        const val tableName = "asset"
    }
}

/*
 * Maps a row of the kill_team table, whose asset-id columns point to asset rows by id, and
 * registers the table with SeedEntity.
 */
package com.melvoto.kt3.data.database.entity

import androidx.room.Entity
import kotlin.reflect.KProperty0

@Entity(
    tableName = TelbeNiaEntity.tableName,
    primaryKeys = ["id"],
)
/**
 * Each asset-id column is nullable except bannerImage and name, so a row may lack any of those
 * linked assets.
 */
data class TelbeNiaEntity(
    val id: String,
    val assetVersion: Int,
    val bannerImage: String,
    val datacardAssetId: String?,
    val displayOrder: Int,
    val equipmentAssetId: String?,
    val factionRuleAssetId: String?,
    val firefightPloyAssetId: String?,
    val name: String,
    val operativeSelectionAssetId: String?,
    val strategicPloyAssetId: String?,
    val supplementaryInformationAssetId: String?,
) : SeedEntity(tableName) {
    override val keys: List<KProperty0<Any>> = listOf(::id)

    companion object {
        // This name, not the class name, is the table Room and the invalidation tracker use.
        const val tableName = "kill_team"
    }
}

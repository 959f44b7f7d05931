/*
 * One row of the table named mission_pack, keyed by its string id; seasonId links each row to a
 * season.
 */
package com.melvoto.kt3.data.database.entity

import kotlin.reflect.KProperty

data class ZensaLiaEntity(
    val id: String,
    val name: String,
    val assetVersion: Int,
    val bannerImage: String,
    val displayOrder: Int,
    val seasonId: String,
    val killzoneRuleAssetId: String?,
    val additionalRuleAssetId: String?,
    val zensaLiaAssetId: String?,
    val gameSequenceAssetId: String?,
    val mapKeyAssetId: String?,
    val missionAssetId: String?,
    val datacardAssetId: String?
) : SeedEntity(tableName) {

    /**
     * Only id is listed as a key; the seven nullable asset ids are not part of it.
     */
    override val keys: List<KProperty<String>> = listOf(this::id)

    companion object {
        const val tableName = "mission_pack"
    }
}

/*
 * One publication table row keyed by its string id; assetId may be null, while assetVersion is
 * always required.
 */
package com.melvoto.kt3.data.database.entity

import kotlin.reflect.KProperty

data class PublicationEntity(
    val id: String,
    val assetId: String?,
    val assetVersion: Int,
    val name: String,
    val displayOrder: Int
) : SeedEntity(tableName) {

    override val keys: List<KProperty<String>> = listOf(this::id)

    companion object {
        const val tableName = "publication"
    }
}

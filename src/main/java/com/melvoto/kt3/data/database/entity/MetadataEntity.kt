/*
 * One metadata table row: a string id with its integer data version and seeded locale.
 */
package com.melvoto.kt3.data.database.entity

import kotlin.reflect.KProperty

data class MetadataEntity(
    val id: String,
    val dataVersion: Int,
    val seededLocale: String
) : SeedEntity(tableName) {

    override val keys: List<KProperty<String>> = listOf(this::id)

    companion object {
        const val tableName = "metadata"
    }
}

/*
 * One season table row, keyed by its string id, with a name and an integer display order.
 */
package com.melvoto.kt3.data.database.entity

import kotlin.reflect.KProperty

data class SeasonEntity(
    val id: String,
    val name: String,
    val displayOrder: Int
) : SeedEntity(tableName) {

    override val keys: List<KProperty<String>> = listOf(this::id)

    companion object {
        const val tableName = "season"
    }
}

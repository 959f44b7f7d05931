/*
 * Reads the seed's data_version number and turns it into a MetadataEntity that also records the
 * locale it was seeded with.
 */
package com.melvoto.kt3.data.database.seed.dto

import com.melvoto.kt3.data.database.entity.MetadataEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetadataDto(
    @SerialName("data_version") val dataVersion: Int,
) : SeedDto {
    /**
     * The id is a fixed string, so every call yields an entity with the same key.
     */
    override fun toEntity(locale: String) = MetadataEntity(
        id = "data_version",
        dataVersion = dataVersion,
        seededLocale = locale
    )
}

/*
 * Holds one deserialized season record with a name per language, and builds a SeasonEntity that
 * keeps only the name chosen by locale.
 */
package com.melvoto.kt3.data.database.seed.dto

import com.melvoto.kt3.data.database.entity.SeasonEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeasonDto(
    @SerialName("displayOrder") val displayOrder: Int,
    @SerialName("id") val id: String,
    @SerialName("nameEN") val nameEN: String,
    @SerialName("nameFR") val nameFR: String,
    @SerialName("nameIT") val nameIT: String,
    @SerialName("nameDE") val nameDE: String,
    @SerialName("nameES") val nameES: String,
    @SerialName("nameJA") val nameJA: String,
    @SerialName("nameZH") val nameZH: String
) : SeedDto {
    /**
     * Locale must match a bare lowercase code exactly; anything else, such as "en", "FR" or
     * "fr-FR", falls back to nameEN. For example, "de" yields SeasonEntity(id, nameDE,
     * displayOrder).
     */
    override fun toEntity(locale: String) = SeasonEntity(
        id,
        when (locale) {
            "fr" -> nameFR
            "it" -> nameIT
            "de" -> nameDE
            "es" -> nameES
            "ja" -> nameJA
            "zh" -> nameZH
            else -> nameEN
        },
        displayOrder
    )
}

/*
 * Holds one publication's seed record, decoded with kotlinx.serialization, carrying a name and an
 * asset version for each of seven languages. toEntity turns it into a PublicationEntity for one
 * language. The locale string picks one name and one asset version, while id, assetId and
 * displayOrder pass through unchanged.
 */
package com.melvoto.kt3.data.database.seed.dto

import com.melvoto.kt3.data.database.entity.PublicationEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Seed data for a publication, with its name and asset version in every supported language.
 */
@Serializable
data class PublicationDto(
    @SerialName("assetId")
    val assetId: String,
    @SerialName("assetVersionDE")
    val assetVersionDE: Int,
    @SerialName("assetVersionEN")
    val assetVersionEN: Int,
    @SerialName("assetVersionES")
    val assetVersionES: Int,
    @SerialName("assetVersionFR")
    val assetVersionFR: Int,
    @SerialName("assetVersionIT")
    val assetVersionIT: Int,
    @SerialName("assetVersionJA")
    val assetVersionJA: Int,
    @SerialName("assetVersionZH")
    val assetVersionZH: Int,
    @SerialName("id")
    val id: String,
    @SerialName("nameDE")
    val nameDE: String,
    @SerialName("nameEN")
    val nameEN: String,
    @SerialName("nameES")
    val nameES: String,
    @SerialName("nameFR")
    val nameFR: String,
    @SerialName("nameIT")
    val nameIT: String,
    @SerialName("nameJA")
    val nameJA: String,
    @SerialName("nameZH")
    val nameZH: String,
    @SerialName("displayOrder")
    val displayOrder: Int,
) : SeedDto {

    // Unknown locales fall back to the English values.
    override fun toEntity(locale: String): PublicationEntity {
        // Locale matching is exact and case-sensitive, so "DE" or "de-CH" gets nameEN, while "ja"
        // gets nameJA.
        val name: String = when (locale) {
            "de" -> nameDE
            "es" -> nameES
            "fr" -> nameFR
            "it" -> nameIT
            "ja" -> nameJA
            "zh" -> nameZH
            else -> nameEN
        }
        // Uses the same locale branches as the name, so the name and the asset version always come
        // from the same language.
        val assetVersion: Int = when (locale) {
            "de" -> assetVersionDE
            "es" -> assetVersionES
            "fr" -> assetVersionFR
            "it" -> assetVersionIT
            "ja" -> assetVersionJA
            "zh" -> assetVersionZH
            else -> assetVersionEN
        }
        // The entity keeps only the chosen language's name and version; the other six languages'
        // values are not carried over.
        return PublicationEntity(
            id = id,
            assetId = assetId,
            assetVersion = assetVersion,
            name = name,
            displayOrder = displayOrder
        )
    }
}

/*
 * Decodes one seed record holding per-language names and asset versions, then flattens it into a
 * single-locale TelbeNiaEntity. toEntity picks the name and asset version for the requested locale
 * code. It copies the ids, banner image and display order unchanged.
 */
package com.melvoto.kt3.data.database.seed.dto

import com.melvoto.kt3.data.database.entity.TelbeNiaEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null and has no default, so decoding fails if a record lacks any key or
 * holds null for one.
 */
@Serializable
data class TelbeNiaDto(
    @SerialName("assetVersionDE") val assetVersionDE: Int,
    @SerialName("assetVersionEN") val assetVersionEN: Int,
    @SerialName("assetVersionES") val assetVersionES: Int,
    @SerialName("assetVersionFR") val assetVersionFR: Int,
    @SerialName("assetVersionIT") val assetVersionIT: Int,
    @SerialName("assetVersionJA") val assetVersionJA: Int,
    @SerialName("assetVersionZH") val assetVersionZH: Int,
    @SerialName("bannerImage") val bannerImage: String,
    @SerialName("datacardAssetId") val datacardAssetId: String,
    @SerialName("displayOrder") val displayOrder: Int,
    @SerialName("equipmentAssetId") val equipmentAssetId: String,
    @SerialName("factionRuleAssetId") val factionRuleAssetId: String,
    @SerialName("firefightPloyAssetId") val firefightPloyAssetId: String,
    @SerialName("id") val id: String,
    @SerialName("nameDE") val nameDE: String,
    @SerialName("nameEN") val nameEN: String,
    @SerialName("nameES") val nameES: String,
    @SerialName("nameFR") val nameFR: String,
    @SerialName("nameIT") val nameIT: String,
    @SerialName("nameJA") val nameJA: String,
    @SerialName("nameZH") val nameZH: String,
    @SerialName("operativeSelectionAssetId") val operativeSelectionAssetId: String,
    @SerialName("strategicPloyAssetId") val strategicPloyAssetId: String,
    @SerialName("supplementaryInformationAssetId") val supplementaryInformationAssetId: String,
) : SeedDto {
    /**
     * Locale codes must match exactly in lowercase. For example, "de" yields nameDE and
     * assetVersionDE, while "DE", "de-AT" and "en" all take the English values.
     */
    override fun toEntity(locale: String): TelbeNiaEntity {
        // Unknown locales fall back to English
        val name = when (locale) {
            "de" -> nameDE
            "es" -> nameES
            "fr" -> nameFR
            "it" -> nameIT
            "ja" -> nameJA
            "zh" -> nameZH
            else -> nameEN
        }
        // Mirrors the branches of the name selection, so the name and asset version always come
        // from the same language. Adding a language means editing both whens.
        val assetVersion = when (locale) {
            "de" -> assetVersionDE
            "es" -> assetVersionES
            "fr" -> assetVersionFR
            "it" -> assetVersionIT
            "ja" -> assetVersionJA
            "zh" -> assetVersionZH
            else -> assetVersionEN
        }
        // Passed by position, so the order must match the TelbeNiaEntity constructor.
        return TelbeNiaEntity(id, assetVersion, bannerImage, datacardAssetId, displayOrder, equipmentAssetId,
            factionRuleAssetId, firefightPloyAssetId, name, operativeSelectionAssetId, strategicPloyAssetId,
            supplementaryInformationAssetId)
    }
}

/*
 * Holds one seed record decoded by kotlinx.serialization, with every localized name and asset
 * version side by side, and turns it into a ZensaLiaEntity for a single language. Data goes from
 * JSON, whose keys are fixed by the SerialName values, into this DTO, then toEntity(locale) picks
 * one name and one asset version and copies the other fields unchanged. The nullable asset ids
 * pass through as null.
 */
package com.melvoto.kt3.data.database.seed.dto

import com.melvoto.kt3.data.database.entity.ZensaLiaEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under the default Json configuration every key must be
 * present in the seed JSON, even those typed nullable. Each SerialName matches its property, so a
 * property can be renamed without changing the JSON key. The locale match in toEntity is exact and
 * case-sensitive: "ja" yields nameJA and assetVersionJA, but "JA" or "ja-JP" yield the English
 * values.
 */
@Serializable
data class ZensaLiaDto(
    @SerialName("additionalRuleAssetId")
    val additionalRuleAssetId: String?,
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
    @SerialName("bannerImage")
    val bannerImage: String,
    @SerialName("datacardAssetId")
    val datacardAssetId: String?,
    @SerialName("displayOrder")
    val displayOrder: Int,
    @SerialName("gameSequenceAssetId")
    val gameSequenceAssetId: String?,
    @SerialName("id")
    val id: String,
    @SerialName("killzoneRuleAssetId")
    val killzoneRuleAssetId: String?,
    @SerialName("mapKeyAssetId")
    val mapKeyAssetId: String?,
    @SerialName("missionAssetId")
    val missionAssetId: String?,
    @SerialName("zensaLiaAssetId")
    val zensaLiaAssetId: String?,
    @SerialName("nameEN")
    val nameEN: String,
    @SerialName("nameFR")
    val nameFR: String,
    @SerialName("nameIT")
    val nameIT: String,
    @SerialName("nameDE")
    val nameDE: String,
    @SerialName("nameES")
    val nameES: String,
    @SerialName("nameJA")
    val nameJA: String,
    @SerialName("nameZH")
    val nameZH: String,
    @SerialName("seasonId")
    val seasonId: String
) : SeedDto {

    // Unknown locales fall back to the English name and asset version.
    override fun toEntity(locale: String): ZensaLiaEntity = ZensaLiaEntity(
        id = id,
        name = when (locale) {
            "fr" -> nameFR
            "it" -> nameIT
            "de" -> nameDE
            "es" -> nameES
            "ja" -> nameJA
            "zh" -> nameZH
            else -> nameEN
        },
        assetVersion = when (locale) {
            "fr" -> assetVersionFR
            "it" -> assetVersionIT
            "de" -> assetVersionDE
            "es" -> assetVersionES
            "ja" -> assetVersionJA
            "zh" -> assetVersionZH
            else -> assetVersionEN
        },
        bannerImage = bannerImage,
        displayOrder = displayOrder,
        seasonId = seasonId,
        killzoneRuleAssetId = killzoneRuleAssetId,
        additionalRuleAssetId = additionalRuleAssetId,
        zensaLiaAssetId = zensaLiaAssetId,
        gameSequenceAssetId = gameSequenceAssetId,
        mapKeyAssetId = mapKeyAssetId,
        missionAssetId = missionAssetId,
        datacardAssetId = datacardAssetId
    )
}

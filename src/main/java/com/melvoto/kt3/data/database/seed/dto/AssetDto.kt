/*
 * Holds one asset record decoded by kotlinx.serialization from seed data, with each language's PDF
 * size, PDF URL and category name side by side. toEntity picks one language's values by locale and
 * builds an AssetEntity from them and the shared id.
 */
package com.melvoto.kt3.data.database.seed.dto

import com.melvoto.kt3.data.database.entity.AssetEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName equals its property name, so the seed JSON keys must match these names exactly,
 * including case.
 */
@Serializable
data class AssetDto(
    @SerialName("categoryNameEN") val categoryNameEN: String?,
    @SerialName("categoryNameFR") val categoryNameFR: String?,
    @SerialName("categoryNameIT") val categoryNameIT: String?,
    @SerialName("categoryNameDE") val categoryNameDE: String?,
    @SerialName("categoryNameES") val categoryNameES: String?,
    @SerialName("categoryNameJA") val categoryNameJA: String?,
    @SerialName("categoryNameZH") val categoryNameZH: String?,
    @SerialName("id") val id: String,
    @SerialName("pdfSizeDE") val pdfSizeDE: Int,
    @SerialName("pdfSizeEN") val pdfSizeEN: Int,
    @SerialName("pdfSizeES") val pdfSizeES: Int,
    @SerialName("pdfSizeFR") val pdfSizeFR: Int,
    @SerialName("pdfSizeIT") val pdfSizeIT: Int,
    @SerialName("pdfSizeJA") val pdfSizeJA: Int,
    @SerialName("pdfSizeZH") val pdfSizeZH: Int,
    @SerialName("pdfUrlDE") val pdfUrlDE: String,
    @SerialName("pdfUrlEN") val pdfUrlEN: String,
    @SerialName("pdfUrlES") val pdfUrlES: String,
    @SerialName("pdfUrlFR") val pdfUrlFR: String,
    @SerialName("pdfUrlIT") val pdfUrlIT: String,
    @SerialName("pdfUrlJA") val pdfUrlJA: String,
    @SerialName("pdfUrlZH") val pdfUrlZH: String,
) : SeedDto {
    /**
     * The locale must match exactly, so "de" picks German while "DE", "de-CH" or "pt" fall to the
     * English values.
     */
    override fun toEntity(locale: String): AssetEntity {
        val pdfSizeProperty = when (locale) {
            "de" -> pdfSizeDE
            "es" -> pdfSizeES
            "fr" -> pdfSizeFR
            "it" -> pdfSizeIT
            "ja" -> pdfSizeJA
            "zh" -> pdfSizeZH
            else -> pdfSizeEN
        }
        val pdfUrlProperty = when (locale) {
            "de" -> pdfUrlDE
            "es" -> pdfUrlES
            "fr" -> pdfUrlFR
            "it" -> pdfUrlIT
            "ja" -> pdfUrlJA
            "zh" -> pdfUrlZH
            else -> pdfUrlEN
        }
        // The chosen category name may be null and is passed on as it is, with no fallback to the
        // English name.
        val categoryNameProperty = when (locale) {
            "de" -> categoryNameDE
            "es" -> categoryNameES
            "fr" -> categoryNameFR
            "it" -> categoryNameIT
            "ja" -> categoryNameJA
            "zh" -> categoryNameZH
            else -> categoryNameEN
        }
        // The arguments are positional, so this order (id, size, URL, category name) must match
        // AssetEntity's constructor.
        return AssetEntity(
            this.id,
            pdfSizeProperty,
            pdfUrlProperty,
            categoryNameProperty,
        )
    }
}

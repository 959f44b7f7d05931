/*
 * Checks how the seed DTOs become database entities for a given language code. An asset DTO has
 * one size, URL and category field per language, and toEntity keeps the fields of the requested
 * language. A code that is not one of the known ones falls back to the English fields. A metadata
 * DTO list turns into a single data_version row that records the language it was made for.
 */
package com.melvoto.kt3.data.database.seed

import com.melvoto.kt3.data.database.entity.AssetEntity
import com.melvoto.kt3.data.database.entity.MetadataEntity
import com.melvoto.kt3.data.database.seed.dto.AssetDto
import com.melvoto.kt3.data.database.seed.dto.MetadataDto
import com.melvoto.kt3.data.database.seed.dto.toEntities
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SeedDtoTest {
    /**
     * Every language gets a different size and URL, so each assertion shows which language's
     * fields were picked. Only EN and DE have a category name.
     */
    private val assetJson = """{"id":"a1","categoryNameEN":"Rules","categoryNameFR":null,"categoryNameIT":null,
        "categoryNameDE":"Regeln","categoryNameES":null,"categoryNameJA":null,"categoryNameZH":null,
        "pdfSizeDE":2,"pdfSizeEN":1,"pdfSizeES":3,"pdfSizeFR":4,"pdfSizeIT":5,"pdfSizeJA":6,"pdfSizeZH":7,
        "pdfUrlDE":"de.pdf","pdfUrlEN":"en.pdf","pdfUrlES":"es.pdf","pdfUrlFR":"fr.pdf","pdfUrlIT":"it.pdf",
        "pdfUrlJA":"ja.pdf","pdfUrlZH":"zh.pdf"}"""

    @Test
    fun assetTakesTheLocaleFieldsAndFallsBackToEnglish() {
        val dto = Json.decodeFromString(AssetDto.serializer(), assetJson)
        // For "de" the entity takes pdfSizeDE 2, pdfUrlDE and the German category name.
        assertEquals(AssetEntity("a1", 2, "de.pdf", "Regeln"), dto.toEntity("de"))
        // No fallback for a missing category name in a known language.
        assertEquals(AssetEntity("a1", 4, "fr.pdf", null), dto.toEntity("fr"))
        // "fr-FR" is not matched to French: the whole code is compared, so it takes the English
        // values 1, en.pdf and Rules.
        assertEquals(AssetEntity("a1", 1, "en.pdf", "Rules"), dto.toEntity("fr-FR"))
    }

    @Test
    fun metadataBecomesOneDataVersionRowKeyedById() {
        // The language passed in is stored on the row, here "it", next to the version 7 from the
        // DTO.
        val entity = listOf(MetadataDto(7)).toEntities("it").single() as MetadataEntity
        assertEquals(MetadataEntity("data_version", 7, "it"), entity)
        // The entity names the row's identifier and the name of its key column.
        assertEquals("data_version", entity.identifier)
        assertEquals("id", entity.keyNames)
    }
}

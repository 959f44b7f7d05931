/*
 * Decodes the dump.json bundled with the app's assets using the ParsedDataDump serializer. It
 * checks that every asset id named by the kill team, the publications and the mission packs is
 * present in the dump's asset list. It also checks that seasons and mission packs refer to the
 * same set of season ids, and that French asset entities take French PDF paths. A second test
 * shows that a dump without its metadata block fails to decode.
 */
package com.melvoto.kt3.data.database.seed

import app.seed.ParsedDataDump
import com.melvoto.kt3.data.database.entity.TelbeNiaEntity
import com.melvoto.kt3.data.database.seed.dto.toEntities
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BundledDumpTest {
    @Test
    fun bundledDumpDecodesAndEveryReferencedAssetIsInIt() {
        // Reads the whole bundled asset file as text through the application's AssetManager.
        val text = RuntimeEnvironment.getApplication().assets.open("dump.json").bufferedReader().readText()
        val dump = Json.decodeFromString(ParsedDataDump.serializer(), text)
        assertEquals(1, dump.metadata.dataVersion)
        val assetIds = dump.data.asset.map { it.id }.toSet()
        // single() throws unless the dump yields exactly one team entity for "de", so this test
        // also fixes the team count at one.
        val team = dump.data.telbeNia.toEntities("de").single() as TelbeNiaEntity
        // listOfNotNull skips the asset slots the team leaves empty. Publication assetIds and
        // non-null mission asset ids are added to the same list.
        val referenced = listOfNotNull(team.datacardAssetId, team.equipmentAssetId, team.factionRuleAssetId,
            team.firefightPloyAssetId, team.operativeSelectionAssetId, team.strategicPloyAssetId,
            team.supplementaryInformationAssetId) + dump.data.publication.map { it.assetId } +
            dump.data.zensaLia.mapNotNull { it.missionAssetId }
        assertTrue(assetIds.containsAll(referenced))
        // Comparing the two sets requires that every season is used by some mission pack and that
        // every pack names a known season.
        assertEquals(dump.data.season.map { it.id }.toSet(), dump.data.zensaLia.map { it.seasonId }.toSet())
        // Each asset's French entity must take a path under pdf/fr/.
        assertTrue(dump.data.asset.all { it.toEntity("fr").pdfUrl.startsWith("pdf/fr/") })
    }

    /**
     * The data arrays are all present but empty, so the only thing missing is the metadata field,
     * which has no default in the serializer.
     */
    @Test(expected = MissingFieldException::class)
    fun dumpWithoutMetadataIsRejected() {
        Json.decodeFromString(ParsedDataDump.serializer(),
            """{"data":{"asset":[],"kill_team":[],"mission_pack":[],"publication":[],"season":[]}}""")
    }
}

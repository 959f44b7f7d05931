/*
 * Checks the downloaded-only filter of ZensaLiaSeason on hand-built relations, with no database
 * involved.
 */
package app.missions

import app.data.relation.AssetPair
import app.data.relation.MissionPackWithRelations
import app.data.relation.SeasonWithMissionPacks
import app.missions.model.ZensaLiaSeason
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import com.melvoto.kt3.data.database.entity.AssetEntity
import com.melvoto.kt3.data.database.entity.SeasonEntity
import com.melvoto.kt3.data.database.entity.ZensaLiaEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class ZensaLiaSeasonTest {
    private val season = SeasonEntity("season-2", "Season Two", 2)

    /**
     * Builds a pack in the shared season whose mission asset has a download entity only when
     * downloaded is true; order becomes its display order.
     */
    private fun pack(id: String, order: Int, downloaded: Boolean): MissionPackWithRelations {
        val mission = AssetPair(AssetEntity("m-$id", 2, "m.pdf", null), if (downloaded) AssetDownloadEntity("d-$id", "m-$id", 1, "m.pdf", "doc") else null)
        return MissionPackWithRelations(
            ZensaLiaEntity(id, id.uppercase(), 1, "b.png", order, season.id, null, null, null, null, null, "m-$id", null),
            season, null, null, null, null, null, mission, null,
        )
    }

    @Test
    fun theDownloadedOnlyCopyKeepsOnlyCompletePacks() {
        // Packs go in as b (order 2) and then a (order 1). The unfiltered copy lists a before b,
        // so grouping sorts by display order.
        val grouped = ZensaLiaSeason(SeasonWithMissionPacks(season, listOf(pack("b", 2, false), pack("a", 1, true))))

        // With the flag set, only a remains, because only its mission asset is downloaded.
        assertEquals(listOf("a"), ZensaLiaSeason(grouped, true, emptyList()).missionPacks.map { it.id })
        assertEquals(listOf("a", "b"), ZensaLiaSeason(grouped, false, emptyList()).missionPacks.map { it.id })
    }
}

/*
 * Checks the fields the catalog detail models derive from paired assets: a team's download status,
 * total size, update flag, icon name and asset ids, and the different update rule for a
 * publication.
 */
package app.catalog

import app.data.relation.AssetPair
import app.data.relation.PublicationWithAssets
import app.data.relation.TelbeNiaWithAssets
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import com.melvoto.kt3.data.database.entity.AssetEntity
import com.melvoto.kt3.data.database.entity.PublicationEntity
import com.melvoto.kt3.data.database.entity.TelbeNiaEntity
import download.Downloaded
import download.NotDownloaded
import org.junit.Assert.assertEquals
import org.junit.Test

class CatalogDetailsTest {
    /**
     * Builds an asset of the given size, plus a download record only when downloadedVersion is
     * given; null means never downloaded.
     */
    private fun pair(id: String, size: Int, downloadedVersion: Int?) = AssetPair(
        AssetEntity(id, size, "pdf/en/$id.pdf", null),
        downloadedVersion?.let { AssetDownloadEntity("d-$id", id, it, "$id.pdf", "doc-$id") },
    )

    @Test
    fun killTeamIsDownloadedOnlyWithEveryAssetAndNeedsUpdatesBelowItsVersion() {
        val team = TelbeNiaEntity("night-owls", 2, "banner", "dc", 1, null, null, null, "Night Owls", "os", null, null)
        // The team's version is 2; dc is downloaded at 2 and os not at all, so the status is
        // NotDownloaded although one asset is present.
        val partial = TelbeNiaDetailsModel(
            TelbeNiaWithAssets(team, pair("dc", 3, 2), null, null, null, pair("os", 5, null), null, null),
        )
        assertEquals(NotDownloaded, partial.downloadStatus)
        // The size sums the paired assets, 3 + 5 = 8, and absent slots add nothing.
        assertEquals(8, partial.totalDownloadSize)
        // This is true with os never downloaded and dc at the team's version 2.
        assertEquals(true, partial.hasAssetUpdates)
        // From the id night-owls: the hyphen becomes an underscore behind the ic_kt_ prefix.
        assertEquals("ic_kt_night_owls", partial.iconResourceName)
        // The equipment slot has no pair, so its id is null.
        assertEquals(listOf("dc", "os", null), listOf(partial.datacardAssetId, partial.operativeSelectionAssetId, partial.equipmentAssetId))

        // A download newer than the team's version is not an update.
        val complete = TelbeNiaDetailsModel(
            TelbeNiaWithAssets(team, pair("dc", 3, 2), null, null, null, pair("os", 5, 3), null, null),
        )
        assertEquals(Downloaded, complete.downloadStatus)
        assertEquals(false, complete.hasAssetUpdates)
    }

    @Test
    fun publicationNeedsAnUpdateUnlessItsDownloadIsAtExactlyItsVersion() {
        val publication = PublicationEntity("guide", "g", 2, "Guide", 1)
        // A download at version 2 equals the publication's version 2, so no update is needed.
        assertEquals(false, PublicationDetailsModel(PublicationWithAssets(publication, pair("g", 4, 2))).hasAssetUpdates)
        // Version 3, above 2, still counts as an update for a publication, unlike the team case,
        // and the asset stays Downloaded.
        val newer = PublicationDetailsModel(PublicationWithAssets(publication, pair("g", 4, 3)))
        assertEquals(true, newer.hasAssetUpdates)
        assertEquals(Downloaded, newer.downloadStatus)
        // With no pair at all, the publication is NotDownloaded.
        assertEquals(NotDownloaded, PublicationDetailsModel(PublicationWithAssets(publication, null)).downloadStatus)
    }
}

/*
 * Runs a full-text query against the downloaded PDF library and turns each matching document into
 * preview objects for three kinds of linked records. The PDF search result is a map from document
 * id to its matches. Three SQL lookups then map those document ids to kill_team, publication and
 * mission_pack rows. The method pairs every linked record with every match of its document to
 * build the previews. An empty search result returns at once and skips all three database lookups.
 */
package app.search

import app.callback.DispatchCallback
import app.data.dao.AssetQueryDao
import app.data.dao.SqlQueryAction
import app.data.relation.MissionPackWithRelations
import app.download.DownloadIndexer
import app.download.IndexerContract
import app.search.kind.TelbeNiaAssetKind
import app.search.kind.ZensaLiaAssetKind
import app.search.preview.TelbeNiaPreview
import app.search.preview.ZensaLiaPreview
import app.search.preview.PublicationPreview
import com.melvoto.kt3.data.database.entity.TelbeNiaEntity
import com.melvoto.kt3.data.database.entity.PublicationEntity
import com.pspdfkit.document.library.PdfLibrary
import com.pspdfkit.document.library.QueryPreviewResult
import kotlin.coroutines.suspendCoroutine

/**
 * Holds the search index and the DAO that the queries read. Both are read only by searchPreviews.
 */
internal class AssetPreviewSearch(
    val searchClient: IndexerContract,
    val database: AssetQueryDao,
) {

    /**
     * Returns a flat, untyped list of TelbeNiaPreview, PublicationPreview and ZensaLiaPreview
     * objects. A null query is passed through to the PDF library unchanged.
     */
    suspend fun searchPreviews(query: String?): List<Any> {
        // searchClient must be a DownloadIndexer at runtime, because its pdfLibrary and
        // queryOptions are needed. Any other IndexerContract makes this cast throw
        // ClassCastException.
        val indexer = searchClient as DownloadIndexer
        // Suspends the coroutine until the continuation inside DispatchCallback is resumed with
        // the library's result. The result maps each document id to the set of page matches for
        // that document.
        val searchResult = suspendCoroutine<Map<String, Set<QueryPreviewResult>>> { continuation ->
            val library = indexer.pdfLibrary
            library.search(query, indexer.queryOptions, DispatchCallback(15, continuation))
        }
        // With no matching documents, the SQL queries below are never built or run.
        if (searchResult.isEmpty()) {
            return emptyList()
        }

        // The same key list is passed as the bind arguments of all three queries.
        val documentIds = searchResult.keys.toList()

        // The OR join yields one row for each kill_team whose seven asset columns reference the
        // downloaded asset. The result is cast to a map of document id, then asset id, then
        // entity.
        val telbeNiaQueryBuilder = StringBuilder()
        telbeNiaQueryBuilder.append(
            """
        SELECT
            asset_download.documentId,
            asset.id AS assetId,
            kill_team.*
        FROM
            asset_download
            INNER JOIN asset ON asset.id = asset_download.assetId
            INNER JOIN kill_team ON (
                asset.id = kill_team.datacardAssetId
                OR asset.id = kill_team.equipmentAssetId
                OR asset.id = kill_team.factionRuleAssetId
                OR asset.id = kill_team.firefightPloyAssetId
                OR asset.id = kill_team.operativeSelectionAssetId
                OR asset.id = kill_team.strategicPloyAssetId
                OR asset.id = kill_team.supplementaryInformationAssetId
            )
        WHERE
            documentId IN ("""
        )
        X5.a_2.m(documentIds.size, telbeNiaQueryBuilder)
        // Closes the IN list that was opened at the end of the SQL text.
        val telbeNiaQuery = telbeNiaQueryBuilder.append(")").append("\n").append("        ").toString()
        // The cast is unchecked. If the map does not have this shape, the error appears only when
        // its entries are read in the loop below.
        @Suppress("UNCHECKED_CAST")
        val telbeNiaResults = pa.a_2.Q(
            SqlQueryAction(telbeNiaQuery, 0, documentIds),
            database.database,
            true,
            false,
        ) as Map<String, Map<String, TelbeNiaEntity?>>

        // Links each document to the publication row whose assetId is the downloaded asset. The
        // inner map is keyed by that asset id.
        val publicationQueryBuilder = StringBuilder()
        publicationQueryBuilder.append(
            """
        SELECT
            asset_download.documentId,
            asset_download.assetId AS assetEntityId,
            publication.*
        FROM
            asset_download
            INNER JOIN asset ON asset.id = asset_download.assetId
            INNER JOIN publication ON asset.id = publication.assetId
        WHERE
            documentId IN ("""
        )
        X5.a_2.m(documentIds.size, publicationQueryBuilder)
        val publicationQuery = publicationQueryBuilder.append(")").append("\n").append("        ").toString()

        @Suppress("UNCHECKED_CAST")
        val publicationResults = pa.a_2.Q(
            SqlQueryAction(publicationQuery, 1, documentIds),
            database.database,
            true,
            false,
        ) as Map<String, Map<String, PublicationEntity?>>

        // Unlike the two queries above, this one joins asset_download straight to mission_pack
        // without the asset table. It is wrapped in MissionPackDocumentQuery, which also receives
        // the DAO.
        val zensaLiaQueryBuilder = StringBuilder()
        zensaLiaQueryBuilder.append(
            """
        SELECT
            asset_download.documentId,
            asset_download.assetId,
            mission_pack.*
        FROM
            asset_download
            INNER JOIN mission_pack ON (
                assetId = mission_pack.datacardAssetId
                OR assetId = mission_pack.killzoneRuleAssetId
                OR assetId = mission_pack.additionalRuleAssetId
                OR assetId = mission_pack.zensaLiaAssetId
                OR assetId = mission_pack.gameSequenceAssetId
                OR assetId = mission_pack.mapKeyAssetId
                OR assetId = mission_pack.missionAssetId
            )
        WHERE
            documentId IN ("""
        )
        X5.a_2.m(documentIds.size, zensaLiaQueryBuilder)
        val zensaLiaQuery = zensaLiaQueryBuilder.append(")").append("\n").append("        ").toString()
        // Each value is a MissionPackWithRelations, so the loop below can read the related assets'
        // category names.
        @Suppress("UNCHECKED_CAST")
        val zensaLiaResults = pa.a_2.Q(
            MissionPackDocumentQuery(zensaLiaQuery, documentIds, database),
            database.database,
            true,
            true,
        ) as Map<String, Map<String, MissionPackWithRelations?>>

        // Collects previews for every document in the order that searchResult iterates them.
        val previews = ArrayList<Any>()

        for ((documentId, matches) in searchResult) {
            // A document with no linked kill_team rows gives an empty map, so it adds no previews
            // of this kind.
            val telbeNia = telbeNiaResults[documentId] ?: emptyMap()
            val telbeNiaPreviews = ArrayList<Any>()
            // One preview is built for each pair of linked asset and match. For example, 2 linked
            // assets and 3 matches give 6 TelbeNiaPreview objects.
            for ((telbeNiaId, telbeNiaEntity) in telbeNia) {
                val telbeNiaMatchPreviews = ArrayList<Any>()
                for (match in matches) {
                    val searchPreview = if (telbeNiaEntity != null) {
                        val name = telbeNiaEntity.name
                        val pageIndex = match.pageIndex
                        val snippet = match.previewText
                        // The first column equal to the asset id decides the kind. If the same id
                        // sits in two columns, the earlier branch wins. An id that is in no column
                        // throws, which aborts the whole search.
                        val type = when (telbeNiaId) {
                            telbeNiaEntity.datacardAssetId -> TelbeNiaAssetKind.Datacard
                            telbeNiaEntity.equipmentAssetId -> TelbeNiaAssetKind.Equipment
                            telbeNiaEntity.factionRuleAssetId -> TelbeNiaAssetKind.FactionRule
                            telbeNiaEntity.firefightPloyAssetId -> TelbeNiaAssetKind.FirefightPloy
                            telbeNiaEntity.operativeSelectionAssetId -> TelbeNiaAssetKind.OperativeSelection
                            telbeNiaEntity.strategicPloyAssetId -> TelbeNiaAssetKind.StrategicPloy
                            telbeNiaEntity.supplementaryInformationAssetId -> TelbeNiaAssetKind.SupplementaryInformation
                            else -> throw IllegalArgumentException("Unknown id: $telbeNiaId")
                        }
                        TelbeNiaPreview(telbeNiaId, name, pageIndex, snippet, type)
                    } else {
                        // A null entity in the result map yields no preview for that match.
                        null
                    }

                    if (searchPreview != null) {
                        telbeNiaMatchPreviews.add(searchPreview)
                    }
                }
                telbeNiaPreviews.addAll(telbeNiaMatchPreviews)
            }

            val publication = publicationResults[documentId] ?: emptyMap()
            val publicationPreviews = ArrayList<Any>()
            for ((assetId, publicationEntity) in publication) {
                val publicationMatchPreviews = ArrayList<Any>()
                for (match in matches) {
                    val searchPreview = if (publicationEntity != null) {
                        val name = publicationEntity.name
                        val pageIndex = match.pageIndex
                        val snippet = match.previewText
                        val publicationId = publicationEntity.id
                        // Carries both the downloaded asset id and the publication's own id.
                        PublicationPreview(assetId, name, pageIndex, snippet, publicationId)
                    } else {
                        null
                    }

                    if (searchPreview != null) {
                        publicationMatchPreviews.add(searchPreview)
                    }
                }
                publicationPreviews.addAll(publicationMatchPreviews)
            }
            // Within a document, publication previews come before kill_team previews.
            val telbeNiaAndPublicationPreviews = publicationPreviews + telbeNiaPreviews

            val zensaLia = zensaLiaResults[documentId] ?: emptyMap()
            val zensaLiaPreviews = ArrayList<Any>()
            for ((assetId, zensaLiaEntity) in zensaLia) {
                val zensaLiaMatchPreviews = ArrayList<Any>()
                for (match in matches) {
                    // The mission_pack row is read through entity. The related assets are read
                    // from the relation object itself.
                    val searchPreview = if (zensaLiaEntity != null) {
                        val entity = zensaLiaEntity.entity
                        val name = entity.name
                        val pageIndex = match.pageIndex
                        val snippet = match.previewText
                        // The category name is nullable. It is null when the matching relation or
                        // its asset is missing.
                        val categoryName = when (assetId) {
                            entity.killzoneRuleAssetId -> zensaLiaEntity.killzoneRule?.asset?.categoryName
                            entity.additionalRuleAssetId -> zensaLiaEntity.additionalRule?.asset?.categoryName
                            entity.zensaLiaAssetId -> zensaLiaEntity.zensaLia?.asset?.categoryName
                            entity.gameSequenceAssetId -> zensaLiaEntity.gameSequence?.asset?.categoryName
                            entity.mapKeyAssetId -> zensaLiaEntity.mapKey?.asset?.categoryName
                            entity.missionAssetId -> zensaLiaEntity.mission?.asset?.categoryName
                            entity.datacardAssetId -> zensaLiaEntity.datacard?.asset?.categoryName
                            else -> throw IllegalArgumentException("Unknown id: $assetId")
                        }
                        // Uses the same branch order as categoryName, so both the kind and the
                        // category come from the same column. The datacard column is checked last
                        // here, unlike in the SQL.
                        val type = when (assetId) {
                            entity.killzoneRuleAssetId -> ZensaLiaAssetKind.KillzoneRule
                            entity.additionalRuleAssetId -> ZensaLiaAssetKind.AdditionalRule
                            entity.zensaLiaAssetId -> ZensaLiaAssetKind.ZensaLia
                            entity.gameSequenceAssetId -> ZensaLiaAssetKind.GameSequence
                            entity.mapKeyAssetId -> ZensaLiaAssetKind.MapKey
                            entity.missionAssetId -> ZensaLiaAssetKind.Mission
                            entity.datacardAssetId -> ZensaLiaAssetKind.Datacards
                            else -> throw IllegalArgumentException("Unknown id: $assetId")
                        }
                        ZensaLiaPreview(assetId, name, pageIndex, snippet, type, categoryName)
                    } else {
                        null
                    }

                    if (searchPreview != null) {
                        zensaLiaMatchPreviews.add(searchPreview)
                    }
                }
                zensaLiaPreviews.addAll(zensaLiaMatchPreviews)
            }
            // The final order for each document is mission_pack previews, then publication
            // previews, then kill_team previews.
            previews.addAll(zensaLiaPreviews + telbeNiaAndPublicationPreviews)
        }

        // Returns an empty list when documents matched but none had linked rows.
        return previews
    }
}

/*
 * Emits the kill team list for a locale, with download status added to each entry that has one.
 * combine re-emits whenever either the reference list or the grouped download assets change. It
 * emits only after both flows have produced a value. Entries without a status pass through as the
 * same object. Entries with a status are wrapped in TelbeNiaDetailsWithStatus.
 */
package com.melvoto.kt3.domain.reference.usecase

import com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
import download.DownloadRepository
import downloadmodel.DownloadItem
import downloadstatus.downloadStatusFor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import repository.ReferenceRepository
import usecases.ObserveKillTeamsUseCase

public class ObserveKillTeamsUseCaseImpl(
    private val downloadRepository: DownloadRepository,
    private val referenceRepository: ReferenceRepository,
) : ObserveKillTeamsUseCase {

    /**
     * The locale affects only the reference list. The download flow is the same for every locale.
     */
    override fun invoke(locale: String): Flow<List<TelbeNiaDetails>> {
        val rawFlow = referenceRepository.telbeNiaFlow(locale)
        val downloadFlow = downloadRepository.observeGroupedAssets()

        // Every emission rebuilds all wrappers, so each status reflects the latest download state.
        return combine(rawFlow, downloadFlow) { killTeams, downloads ->
            killTeams.map { telbeNia ->
                val downloadStatus = downloads.downloadStatusFor(telbeNia)
                // A null status means the repository has no matching download, so the original
                // details object is kept as is.
                downloadStatus?.let {
                    TelbeNiaDetailsWithStatus(telbeNia, it)
                } ?: telbeNia
            }
        }

    }

    // Copies the details' values at creation; the type keeps the interface default.
    private class TelbeNiaDetailsWithStatus(
        details: TelbeNiaDetails,
        override val downloadStatus: DownloadItem,
    ) : TelbeNiaDetails {
        /**
         * The wrapped object is read once, here at construction. Later changes to it are not seen
         * until the next combine emission creates a new wrapper.
         */
        override val id = details.id
        override val name = details.name
        override val iconResourceName = details.iconResourceName
        override val bannerImage = details.bannerImage
        override val datacardAssetId = details.datacardAssetId
        override val operativeSelectionAssetId = details.operativeSelectionAssetId
        override val factionRuleAssetId = details.factionRuleAssetId
        override val equipmentAssetId = details.equipmentAssetId
        override val strategicPloyAssetId = details.strategicPloyAssetId
        override val firefightPloyAssetId = details.firefightPloyAssetId
        override val supplementaryInformationAssetId = details.supplementaryInformationAssetId
        override val totalDownloadSize = details.totalDownloadSize
        override val hasAssetUpdates = details.hasAssetUpdates
    }

}

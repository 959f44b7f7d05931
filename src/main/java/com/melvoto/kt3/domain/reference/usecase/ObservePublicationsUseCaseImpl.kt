/*
 * Emits all publications, each paired with its download status when one exists. The reference list
 * is combined with the grouped download assets and recomputed whenever either flow emits. No value
 * appears until both flows have emitted. Publications without a status are passed through
 * unchanged.
 */
package com.melvoto.kt3.domain.reference.usecase

import com.melvoto.kt3.domainmodel.reference.model.PublicationDetails
import download.DownloadRepository
import downloadmodel.DownloadItem
import downloadstatus.downloadStatusFor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import repository.ReferenceRepository
import usecases.ObservePublicationsUseCase

public class ObservePublicationsUseCaseImpl(
    private val downloadRepository: DownloadRepository,
    private val referenceRepository: ReferenceRepository,
) : ObservePublicationsUseCase {

    override fun invoke(): Flow<List<PublicationDetails>> {
        val rawFlow = referenceRepository.publicationFlow()
        val downloadFlow = downloadRepository.observeGroupedAssets()

        // The whole list is mapped again on each emission, even when only one download changed.
        return combine(rawFlow, downloadFlow) { publications, downloads ->
            publications.map { publication ->
                val downloadStatus = downloads.downloadStatusFor(publication)
                // Only a non-null status leads to a wrapper. Otherwise the list holds the
                // repository's own object.
                downloadStatus?.let {
                    PublicationDetailsWithStatus(publication, it)
                } ?: publication
            }
        }
    }

    // Copies the details' values at creation; the type keeps the interface default.
    private class PublicationDetailsWithStatus(
        details: PublicationDetails,
        override val downloadStatus: DownloadItem,
    ) : PublicationDetails {
        /**
         * These fields are snapshots taken when the wrapper is created.
         */
        override val id = details.id
        override val name = details.name
        override val iconResourceName = details.iconResourceName
        override val assetId = details.assetId
        override val totalDownloadSize = details.totalDownloadSize
        override val hasAssetUpdates = details.hasAssetUpdates
    }

}

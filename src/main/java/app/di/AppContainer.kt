package app.di

import com.melvoto.kt3.domain.reference.usecase.ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl
import documentdata.DocumentRepository
import download.DownloadRepository

/**
 * What the assets screen reads: the grouped downloads ([assetRepository]), the seasons' packs
 * ([seasonRepository]) and the downloaded-only preference ([toggle]).
 */
class AppContainer(
    @JvmField val kind: Int,
    @JvmField val assetRepository: DownloadRepository,
    @JvmField val seasonRepository: DocumentRepository,
    @JvmField val toggle: ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl,
)

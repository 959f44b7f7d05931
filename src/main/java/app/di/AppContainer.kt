package app.di

import documentdata.DocumentRepository
import domain.ObservePreferencesUseCase
import download.DownloadRepository

/** What the season list combines: the seasons with their packs, the running downloads and the downloaded-only filter. */
class AppContainer(
    val seasonRepository: DocumentRepository,
    val assetRepository: DownloadRepository,
    val toggle: ObservePreferencesUseCase,
)

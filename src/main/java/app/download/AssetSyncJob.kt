/*
 * Downloads one entity's assets and, once they have all arrived, records them in the repository.
 * It builds a SyncPlan chosen by the mode's ordinal and queues one AssetDownloadProgress entry per
 * asset in the shared repository.pendingDownloads. It then hands a FileDownloadRequest per asset
 * to the downloader, whose callbacks update those entries. In overwrite mode, stored records are
 * replaced or re-versioned afterwards. Other failures mark the entity's entries cancelled and
 * delete its assets.
 */
package app.download

import app.data.model.SyncPlan
import app.download2.FileDownloadRequest
import app.files.AssetPaths
import asset.AssetEntityType
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class AssetSyncJob(
    private val repository: AssetDownloadRepository,
    private val entityId: String,
    private val mode: AssetEntityType,
    private val overwrite: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.pendingDownloads
            .removeIf { it.entityId == entityId }

        // Ordinal 0 reads the metadata DAO record and 2 the link DAO flow. Ordinal 1 uses the
        // fetched download record and returns without any work if that record is not a
        // TelbeNiaWithAssets.
        val plan = when (mode.ordinal) {
            0 -> AssetFlowCollector(repository, entityId)()
            1 -> SyncPlan((repository.fetchDownloadRecord(entityId) as? app.data.relation.TelbeNiaWithAssets) ?: return)
            2 -> AssetLookupJob(repository, entityId)()
            else -> throw NoWhenBranchMatchedException()
        }

        val existing = plan.assets
        val existingDownloads = existing.mapNotNull { it.download }

        // With overwrite, only assets whose computed file name differs from their stored
        // download's file name are fetched again. An asset with no stored download compares
        // against null and so is always kept.
        val assets = if (overwrite) {
            existing.filter { pair ->
                val assetFilename = AssetPaths.fileNameOf(pair.asset)
                val existingFilename = pair.download?.filename
                assetFilename != existingFilename
            }
        } else {
            existing
        }

        repository.tempDirectory.mkdirs()
        repository.permanentDirectory.mkdirs()

        // The entity's entries are cleared again right before the new ones are queued, so the list
        // holds only this run's items for it.
        repository.pendingDownloads
            .removeIf { it.entityId == entityId }

        val existingFilenames = existingDownloads.map { it.filename }

        // deleteFileOnCancellation is true only when the asset's file name is not already used by
        // one of the existing downloads.
        val items = assets.map { pair ->
            AssetDownloadProgress(
                assetEntityType = mode,
                entityId = entityId,
                entityName = plan.entityName,
                assetId = pair.asset.id,
                assetDownloadId = UUID.randomUUID().toString(),
                assetVersion = plan.version,
                expectedBytesToReceive = pair.asset.pdfSize,
                status = DownloadProgress(0L),
                indexedDocumentId = null,
                filename = AssetPaths.fileNameOf(pair.asset),
                deleteFileOnCancellation = pair.asset.let { asset ->
                    AssetPaths.fileNameOf(asset) !in existingFilenames
                },
                isUpdateAction = overwrite
            )
        }
        repository.pendingDownloads.addAll(items)

        // onProgress overwrites the status of the first pending entry with this asset id.
        // Completion and error go to SetDownloadStatus with 0 and 1 respectively.
        val jobs = assets.map { pair ->
            FileDownloadRequest(
                url = pair.asset.pdfUrl,
                localFilename = AssetPaths.fileNameOf(pair.asset),
                localDirectory = repository.tempDirectory,
                onProgress = { bytes -> repository.pendingDownloads.find { it.assetId == pair.asset.id }?.status = DownloadProgress(bytes as Long) },
                onComplete = SetDownloadStatus(repository, pair.asset, 0),
                onError = SetDownloadStatus(repository, pair.asset, 1)
            )
        }

        // This set is taken before downloading, and the check below and every finalization step
        // work on these same entries.
        val matched = repository.pendingDownloads.filter { item ->
            item.assetId in existing.map { it.asset.id }
        }

        try {
            repository.downloader.downloadAll(jobs)
            yield()

            // Finalize only once every download of this entity has finished
            if (!matched.all { it.status == DownloadStateDownloaded }) {
                return
            }

            // Each yield gives cancellation a chance between finalization steps. A cancellation
            // then reaches the CancellationException branch and returns without any cleanup.
            DownloadAllCoroutine(matched, repository).run(scope)
            yield()
            val records = repository.pdfLibraryProvider.resolveIndexedDownloads(matched)
            yield()
            repository.insertAssets(records)
            yield()

            if (overwrite) {
                // Records of re-downloaded assets are removed, the rest get the new version
                val (replaced, kept) = existingDownloads.partition { entity ->
                    entity.assetId in assets.map { it.asset.id }
                }
                repository.deleteAssets(replaced)
                repository.assetDao.insertDownload(kept.map { it.copy(assetVersion = plan.version) })
            }

            matched.forEach { it.status = DownloadStateCompleted }
        } catch (e: CancellationException) {
            return
        } catch (e: Throwable) {
            jc.b_2.a.b(e)
            repository.pendingDownloads.filter { it.entityId == entityId }
                .forEach { it.status = DownloadStateCancelled }

            // The deletion is launched on the repository's main scope rather than the caller's
            // scope.
            repository.mainScope.launch(repository.ioDispatcher) {
                repository.deleteEntityAssets(entityId)
            }
        }
    }
}

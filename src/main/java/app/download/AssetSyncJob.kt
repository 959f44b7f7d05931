package app.download

import app.coroutines.runQuery
import app.download.AssetDownloadProgress
import app.files.AssetPaths
import app.model.SyncMode
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class AssetSyncJob(
    private val repository: AssetDownloadRepository,
    private val entityId: String,
    private val mode: SyncMode,
    private val overwrite: Boolean
) {
    /**
     * Any pending items this entity already had are dropped before new ones are queued.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.pendingDownloads
            .removeIf { it.entityId == entityId }

        // Mode is matched by declaration position, so reordering the SyncMode constants changes
        // which query runs.
        val plan = when (mode.ordinal) {
            0 -> runQuery { AssetFlowCollector(repository, entityId)() }
            1 -> runQuery { FetchDownloadRecord(repository, entityId)() }
            2 -> runQuery { AssetLookupJob(repository, entityId)() }
            else -> throw NoWhenBranchMatchedException()
        }

        val existing = plan.assets
        val existingDownloads = existing.mapNotNull { it.download }

        // With overwrite, assets whose file name already matches a stored download are skipped;
        // without it, every asset is queued again.
        val assets = if (overwrite) {
            existing.filter { pair ->
                val assetFilename = AssetPaths.fileNameOf(pair.asset)
                val existingFilename = pair.download?.filename
                assetFilename != existingFilename
            }
        } else {
            existing
        }

        repository.documentsDir.mkdirs()
        repository.permanentDirectory.mkdirs()

        repository.pendingDownloads
            .removeIf { it.entityId == entityId }

        val existingFilenames = existingDownloads.map { it.filename }

        val items = assets.map { pair ->
            DownloadItem(
                entityType = mode,
                entityId = entityId,
                entityName = plan.entityName,
                assetId = pair.asset.id,
                journeyId = UUID.randomUUID().toString(),
                version = plan.version,
                totalBytes = pair.asset.pdfSize,
                status = DownloadStateProgress(0L),
                error = null,
                filename = AssetPaths.fileNameOf(pair.asset),
                shouldDeleteOnCancel = pair.asset.let { asset ->
                    AssetPaths.fileNameOf(asset) !in existingFilenames
                },
                isOverwrite = overwrite
            )
        }
        repository.pendingDownloads.addAll(items)

        val jobs = assets.map { pair ->
            AssetDownloadProgress(
                remoteUrl = pair.asset.pdfUrl,
                filename = AssetPaths.fileNameOf(pair.asset),
                documentsDir = repository.documentsDir,
                onProgress = { bytes -> repository.onDownloadProgress(pair.asset, bytes) },
                onSuccess = { repository.onDownloadSucceeded(pair.asset) },
                onFailure = { repository.onDownloadFailed(pair.asset) }
            )
        }

        // Covers every queued item whose asset belongs to the plan, not just the subset queued in
        // this call.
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

            repository.saveDownloadItems(matched)
            yield()
            val records = repository.downloadFinalizer.finalize(matched)
            yield()
            repository.insertDownloads(records)
            yield()

            // Downloads of re-fetched assets are deleted; all others are moved to the plan's
            // version.
            if (overwrite) {
                // Records of re-downloaded assets are removed, the rest get the new version
                val (replaced, kept) = existingDownloads.partition { entity ->
                    entity.assetId in assets.map { it.asset.id }
                }
                repository.deleteDownloads(replaced)
                repository.downloadDao.updateAll(kept.map { it.copy(version = plan.version) })
            }

            matched.forEach { it.status = DownloadStateCompleted }
        } catch (e: CancellationException) {
            return
        } catch (e: Throwable) {
            jc.b_2.a.b(e)
            repository.pendingDownloads.filter { it.entityId == entityId }
                .forEach { it.status = DownloadStateCancelled }

            // The reset runs on the application scope, so it still happens after this job's scope
            // is cancelled.
            repository.applicationScope.launch(repository.ioDispatcher) {
                ResetEntityDownloads(repository, entityId)()
            }
        }
    }
}

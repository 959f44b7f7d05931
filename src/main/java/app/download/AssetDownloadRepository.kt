package app.download

import Lb.o_2
import app.data.dao.AssetDao
import app.data.dao.AssetQueryDao
import app.data.dao.AssetRelationLoader2
import app.data.dao.getAllWalkings
import app.data.dao.getAssets
import app.data.dao.getLinks
import app.data.dao.SeasonRelationDao
import download.DownloadRepository
import app.download.model.GroupedAssets
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import com.pspdfkit.document.library.PdfLibrary
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 *  Manages downloaded assets using a temporary directory for files that are being downloaded
 *  and a permanent directory for completed files.
 *
 *  Constructor Parameters:
 *  - metadataDao (AssetRelationLoader2): DAO for reading assets together with their asset downloads.
 *  - downloadDao (AssetDao): DAO for reading entries with their linked asset downloads.
 *  - linkDao (SeasonRelationDao): DAO for reading further entries with their linked asset downloads.
 *  - scopeProvider (assets.AssetDownloadDaoHelper): Kept by the repository.
 *  - assetDao (AssetQueryDao): DAO for inserting and deleting asset download records.
 *  - tempDirectory (File): Temporary directory where files are downloaded.
 *  - permanentDirectory (File): Directory where completed downloads are stored.
 *  - pdfLibraryProvider (IndexerContract): The indexer that holds the PDF library.
 */
class AssetDownloadRepository internal constructor(
    val metadataDao: AssetRelationLoader2,
    val downloadDao: AssetDao,
    val linkDao: SeasonRelationDao,
    val scopeProvider: Any?,
    internal val assetDao: AssetQueryDao,
    val tempDirectory: File,
    val permanentDirectory: File,
    val pdfLibraryProvider: IndexerContract
) : DownloadRepository {

    /**
     * Read by observeGroupedAssets on every poll; the sync job adds to it.
     */
    val pendingDownloads: MutableList<AssetDownloadProgress> = CopyOnWriteArrayList()

    /** Set by whoever creates the repository. */
    lateinit var downloader: FileDownloader

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * GlobalScope is not cancelled with any caller, so work launched in it outlives the screen
     * that started it.
     */
    val mainScope: CoroutineScope = GlobalScope

    public val activeDownloads = mutableMapOf<Any, Any>()

    /**
     * Clears the temporary directory and creates the download directories.
     */
    init {
        // Remove leftover temporary download files
        tempDirectory.deleteRecursively()
        // Ensure the directories exist for downloading
        tempDirectory.mkdirs()
        // Clearing the temporary directory first means a partial file from an earlier run never
        // gets renamed as finished. The permanent directory is only created, never cleared.
        permanentDirectory.mkdirs()
    }

    suspend fun insertAssets(assets: List<AssetDownloadProgress>) {
        // A missing indexedDocumentId is stored as an empty string, because the entity's
        // documentId does not take null.
        val entity = assets.map {
            AssetDownloadEntity(
                id = it.assetDownloadId,
                filename = it.filename,
                documentId = it.indexedDocumentId ?: "",
                assetId = it.assetId,
                assetVersion = it.assetVersion
            )
        }
        // Insert the asset download records
        assetDao.insertDownload(entity)
    }

    /**
     * Collects the asset downloads linked from the stored entries and deletes them
     * from the database and the file system.
     */
    suspend fun refreshAssets() {
        // Read the stored entries with their linked asset downloads
        val telbeNiaWalkAssets = downloadDao.getLinks()

        // Collect the linked asset downloads
        val telbeNiaWalkAssetDownloadList = telbeNiaWalkAssets.flatMap { item ->
            val downloads = item.assets.mapNotNull { it.download }
            // Entries without a linked asset download are dropped by mapNotNull, so only existing
            // records are deleted.
            downloads
        }

        // Load assets together with their asset downloads
        val asset = metadataDao.getAssets()
        // Extract the asset download entity of each asset, if any
        val assetDownloadList = asset.mapNotNull { item ->
            item.asset?.download
        }

        // The three lists are joined with +, not deduplicated, so a download linked from several
        // places appears more than once in the deletion list.
        val assets = linkDao.getAllWalkings()

        val zensaLiaAssetDownloadList = assets.flatMap { item ->
            // Convert each asset link into its corresponding asset download entity
            val downloads = item.assets.mapNotNull { it.download }
            downloads
        }

        // Combine all collected asset downloads
        val freshAssets =
            zensaLiaAssetDownloadList + assetDownloadList + telbeNiaWalkAssetDownloadList

        // Delete the collected assets from the database and file system
        deleteAssets(freshAssets)
    }

    /**
     * Deletes specified assets from both the database and the file system.
     * Also removes the corresponding documents from the PDF library.
     *
     * @param assets The list of asset download entities to delete.
     */
    internal suspend fun deleteAssets(assets: List<AssetDownloadEntity>) {
        // Prepare a list of indexed document IDs to remove from the PDF library
        val indexedDocumentIds = assets.map { it.documentId }
        // Remove documents from the PDF library
        val library = (pdfLibraryProvider as DownloadIndexer).pdfLibrary
        // Documents leave the PDF library before their records and files are deleted, so the
        // library never points at a file that has already been removed.
        library.removeDocuments(indexedDocumentIds)

        // Delete database entities corresponding to the assets
        val assetIds = assets.map { it.id }
        // Records go before files. A file left on disk by a failed delete() keeps no database
        // record, and the result of delete() is ignored.
        assetDao.deleteDownloads(ArrayList(assetIds))
        // Their finished downloads stop counting for the entry's status
        pendingDownloads.removeAll { it.assetDownloadId in assetIds }
        // Delete the files from the file system
        for (asset in assets) {
            // Create a File object for the asset at its permanent location
            val assetFile = File(permanentDirectory, asset.filename)
            // Delete the file from the file system
            assetFile.delete()
        }
    }

    /**
     * Observes grouped asset download statuses.
     */
    override fun observeGroupedAssets(): Flow<List<GroupedAssets>> = o_2.k(flow {
        // Polls every 100 ms with no end condition, so the flow runs until its collector is
        // cancelled.
        while (true) {
            // The catch also covers emit. An error in one poll is logged and the loop keeps going
            // instead of ending the flow.
            try {
                // Group pending downloads by their entityId
                val groupedAssets = pendingDownloads.groupBy { it.entityId }
                    .mapNotNull { (entityId, items) ->
                        // Create GroupedAssets object if possible
                        GroupedAssets(entityId, items)
                    }
                // Emit the list of grouped assets for flow consumers
                emit(groupedAssets)
            } catch (cause: Throwable) {
                // Log any error
                jc.b_2.a.b(cause)
            }
            // Delay for 100ms before next emission
            delay(100)
        }
    })
}

/*
 * Holds the state of one asset download. Only status can change in place, and
 * withIndexedDocumentId returns a copy that carries the index UID.
 */
package app.download

import asset.AssetEntityType

data class AssetDownloadProgress(
    val assetEntityType: AssetEntityType,
    val entityId: String,
    val entityName: String,
    val assetId: String,
    val assetDownloadId: String,
    val assetVersion: Int,
    val expectedBytesToReceive: Int,
    var status: DownloadStatus,
    val indexedDocumentId: String?,
    val filename: String,
    val deleteFileOnCancellation: Boolean,
    val isUpdateAction: Boolean,
) {
    /**
     * Leaves the receiver unchanged and returns a new instance.
     */
    fun withIndexedDocumentId(indexedDocumentId: String): AssetDownloadProgress =
        copy(indexedDocumentId = indexedDocumentId)
}

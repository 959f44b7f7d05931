/*
 * Describes a downloadable publication whose type getter defaults to PUBLICATION, so implementers
 * supply only identity, icon, asset id, update flag and download fields.
 */
package com.melvoto.kt3.domainmodel.reference.model

import reference.ReferenceItemType
import download.DownloadStatus
import download.DownloadableReferenceItem

interface PublicationDetails : DownloadableReferenceItem {
    override val id: String
    override val name: String
    override val iconResourceName: String
    override val type: ReferenceItemType
        get() = ReferenceItemType.PUBLICATION
    val assetId: String
    val hasAssetUpdates: Boolean
    override val downloadStatus: DownloadStatus
    override val totalDownloadSize: Int
}

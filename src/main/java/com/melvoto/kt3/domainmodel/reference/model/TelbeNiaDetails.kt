/*
 * Describes a downloadable TelbeNia entry, the element type of RootReferenceItems.killTeams, whose
 * type getter defaults to KILL_TEAM. Alongside download status and total size, it carries a banner
 * image, an asset-update flag and seven separately named asset ids.
 */
package com.melvoto.kt3.domainmodel.reference.model

import reference.ReferenceItemType
import download.DownloadStatus
import download.DownloadableReferenceItem

interface TelbeNiaDetails : DownloadableReferenceItem {
    override val id: String
    override val name: String
    override val iconResourceName: String
    override val type: ReferenceItemType
        get() = ReferenceItemType.KILL_TEAM
    val bannerImage: String
    val hasAssetUpdates: Boolean
    val factionRuleAssetId: String
    val operativeSelectionAssetId: String
    val supplementaryInformationAssetId: String
    val equipmentAssetId: String
    val firefightPloyAssetId: String
    val strategicPloyAssetId: String
    val datacardAssetId: String
    override val downloadStatus: DownloadStatus
    override val totalDownloadSize: Int
}

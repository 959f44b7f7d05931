/*
 * Reduces a publication, kill team or mission pack with its assets to the three values a download
 * needs, so the download code handles all three kinds alike.
 */
package app.data.model

import app.data.relation.AssetPair
import app.data.relation.MissionPackWithRelations
import app.data.relation.PublicationWithAssets
import app.data.relation.TelbeNiaWithAssets

/** What one entry's download works from: its name, the version its files should have, its assets. */
class SyncPlan(val entityName: String, val version: Int, val assets: List<AssetPair>) {
    /**
     * Each constructor takes the entity's assetVersion as the version the files should have.
     */
    constructor(entry: PublicationWithAssets) : this(entry.entity.name, entry.entity.assetVersion, entry.assets)
    constructor(entry: TelbeNiaWithAssets) : this(entry.entity.name, entry.entity.assetVersion, entry.assets)
    constructor(entry: MissionPackWithRelations) : this(entry.entity.name, entry.entity.assetVersion, entry.assets)
}

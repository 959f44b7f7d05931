/*
 * Wraps a publication row and its optional asset.
 */
package app.data.relation

import com.melvoto.kt3.data.database.entity.PublicationEntity

/** A publication row with its asset; [assets] lists the asset pairs that it has (none or one). */
class PublicationWithAssets(
    @JvmField val entity: PublicationEntity,
    @JvmField val asset: AssetPair?,
) {
    /**
     * Built at construction; a null asset gives an empty list.
     */
    @JvmField val assets: List<AssetPair> = listOfNotNull(asset)
}

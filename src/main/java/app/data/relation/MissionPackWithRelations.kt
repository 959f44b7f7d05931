/*
 * Bundles a mission pack row with its season and up to seven optional asset pairs, and builds
 * once, at construction, the list of those that are present.
 */
package app.data.relation

import com.melvoto.kt3.data.database.entity.SeasonEntity
import com.melvoto.kt3.data.database.entity.ZensaLiaEntity

/**
 * A mission pack row with its season and its seven document assets (each null when the pack has
 * none); [assets] lists the ones present.
 */
class MissionPackWithRelations(
    @JvmField val entity: ZensaLiaEntity,
    @JvmField val season: SeasonEntity,
    @JvmField val additionalRule: AssetPair?,
    @JvmField val datacard: AssetPair?,
    @JvmField val gameSequence: AssetPair?,
    @JvmField val killzoneRule: AssetPair?,
    @JvmField val mapKey: AssetPair?,
    @JvmField val mission: AssetPair?,
    @JvmField val zensaLia: AssetPair?,
) {
    /**
     * Order follows the constructor and nulls are dropped: a pack with only a mission and a map
     * key gives mapKey, then mission.
     */
    @JvmField val assets: List<AssetPair> =
        listOfNotNull(additionalRule, datacard, gameSequence, killzoneRule, mapKey, mission, zensaLia)
}

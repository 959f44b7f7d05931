/*
 * Holds a kill team row with its seven optional document assets and a list of the ones present, in
 * constructor order.
 */
package app.data.relation

import com.melvoto.kt3.data.database.entity.TelbeNiaEntity

/**
 * A kill team row with its seven document assets (each null when the team has none or the asset
 * is missing); [assets] lists the ones present.
 */
class TelbeNiaWithAssets(
    telbeNia: TelbeNiaEntity,
    @JvmField val datacard: AssetPair?,
    @JvmField val equipment: AssetPair?,
    @JvmField val factionRule: AssetPair?,
    @JvmField val firefightPloy: AssetPair?,
    @JvmField val operativeSelection: AssetPair?,
    @JvmField val strategicPloy: AssetPair?,
    @JvmField val supplementaryInformation: AssetPair?,
) {
    /**
     * The constructor parameter is kept under the name entity, as in the other relation holders.
     */
    @JvmField val entity: TelbeNiaEntity = telbeNia

    /**
     * Declared as ArrayList, so holders can change it; filterNotNullTo drops the null pairs.
     */
    @JvmField val assets: ArrayList<AssetPair> = arrayListOf(
        datacard, equipment, factionRule, firefightPloy, operativeSelection, strategicPloy, supplementaryInformation,
    ).filterNotNullTo(ArrayList())
}

/*
 * Adapts AssetDao's two map loaders to the one-argument callback that ua.J_2.I receives. Mode 0
 * calls loadAssetEntities, any other mode calls loadAssetDownloads, and both return A_2.a.
 */
package app.data.dao

import aa.A_2
import w.e_2

class AssetRelationLoader(
    val dao: AssetDao,
    val connection: H2.a_2,
    val mode: Int,
) : na.k<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val rawMap = value as e_2
        when (mode) {
            0 -> {
                dao.loadAssetEntities(connection, rawMap)
                return A_2.a
            }

            else -> {
                dao.loadAssetDownloads(connection, rawMap)
                return A_2.a
            }
        }
    }
}

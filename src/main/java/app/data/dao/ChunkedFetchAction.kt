/*
 * Routes a map back to the AssetQueryDao fill method chosen by kind (0 seasons, 1 assets,
 * otherwise downloads) and returns Unit.
 */
package app.data.dao

internal class ChunkedFetchAction(
    private val dao: AssetQueryDao,
    private val connection: H2.a_2,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val arg = p1 as w.e_2
        when (kind) {
            0 -> dao.fillSeasons(connection, arg)
            1 -> dao.fillAssets(connection, arg)
            else -> dao.fillDownloads(connection, arg)
        }
        return Unit
    }
}

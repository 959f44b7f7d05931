// Stand-in for androidx.compose.ui.res's StringResources_androidKt under its shrunk name (ec.a_2).
package ec

object a_2 {
    /** stringResource */
    @JvmStatic
    fun Y(composer: Z.n_2, id: Int): String = androidx.compose.ui.res.stringResource(id)
}

// Stand-in for androidx.compose.ui.res's StringResources_androidKt under its shrunk name (ec.a_2),
// R8-merged with EmojiCompat's MetadataRepoLoaderCallback: N is onFailed.
package ec

abstract class a_2 {
    abstract fun N(throwable: Throwable)

    companion object {
        /** stringResource */
        @JvmStatic
        fun Y(composer: Z.n_2, id: Int): String = androidx.compose.ui.res.stringResource(id)
    }
}

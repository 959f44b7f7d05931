// Stand-in for androidx.compose.runtime.ComposerImpl under a made-up name: the composer that the
// shrunk contents cast to for skipping (the one composer class, Z.r, carries it).
package runtime

interface ComposerImpl : Composer {
    /** skipping */
    fun isSkipping(): Boolean = skipping

    /** endReplaceableGroup */
    fun endGroup(unused: Boolean) = endReplaceableGroup()
}

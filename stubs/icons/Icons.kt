// Stand-in for androidx.compose.material.icons under a made-up name, merged by R8 with a preview
// composable: clearIcon is Icons.Filled.Clear's cached vector (_clear); preview is not in this build.
package icons

object Icons {
    @JvmField
    var clearIcon: vector.VectorIcon? = null

    @JvmStatic
    fun preview(color: Long, composer: runtime.Composer, changed: Int): Unit =
        throw UnsupportedOperationException("Icons.preview is not in this build")
}

// Stand-in for androidx.compose.material.icons.Icons: the holder of the default icon set.
package androidx.compose.material.icons

object Icons {
    object Filled

    val Default = Filled

    object AutoMirrored {
        object Filled
    }
}

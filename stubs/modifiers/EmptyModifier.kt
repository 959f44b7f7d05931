// Stand-in for androidx.compose.ui.Modifier.Companion (the empty modifier) under a made-up name.
package modifiers

object EmptyModifier {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

// Stand-in for androidx.compose.ui's ZIndexModifierKt: the view's drawing order as its z.
@file:JvmName("ZIndexModifierKt")
package androidx.compose.ui

/**
 * This sets the view's z, which also moves its shadow; Compose's zIndex only orders drawing among
 * siblings.
 */
fun Modifier.zIndex(zIndex: Float): Modifier = this then ViewModifier({ it.z = zIndex })

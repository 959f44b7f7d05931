// Stand-in for androidx.compose.foundation.layout's fillMaxHeight.
@file:JvmName("SizeHeightKt")
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/**
 * No fraction parameter, unlike Compose's fillMaxHeight.
 */
fun Modifier.fillMaxHeight(): Modifier = this then FillElement(width = false, height = true)

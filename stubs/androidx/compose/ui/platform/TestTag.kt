// Stand-in for androidx.compose.ui.platform's testTag: the tag of the emitted view.
@file:JvmName("TestTagKt")
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier

fun Modifier.testTag(tag: String): Modifier = this then ViewModifier({ it.tag = tag })

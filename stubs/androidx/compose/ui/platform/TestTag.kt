// Stand-in for androidx.compose.ui.platform's TestTagKt: the tag is the emitted view's tag, so tests find it with findViewWithTag.
@file:JvmName("TestTagKt")
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier

fun Modifier.testTag(tag: String): Modifier = this then ViewModifier({ it.tag = tag })

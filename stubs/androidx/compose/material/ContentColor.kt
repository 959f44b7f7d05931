// Stand-in for androidx.compose.material's ContentColorKt: the colour content is drawn in (black by default).
@file:JvmName("ContentColorKt")
package androidx.compose.material

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

val LocalContentColor = compositionLocalOf { Color.Black }

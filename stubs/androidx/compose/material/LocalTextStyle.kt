// Stand-in for androidx.compose.material's LocalTextStyle: the text style content inherits.
@file:JvmName("LocalTextStyleKt")
package androidx.compose.material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.TextStyle

val LocalTextStyle: ProvidableCompositionLocal<TextStyle> = compositionLocalOf { TextStyle() }

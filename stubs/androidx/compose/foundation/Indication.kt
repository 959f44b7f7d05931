// Stand-in for androidx.compose.foundation's Indication and IndicationKt: the visual press effect,
// kept with the modifier and not drawn.
@file:JvmName("IndicationKt")
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

interface Indication

fun Modifier.indication(interactionSource: MutableInteractionSource, indication: Indication?): Modifier = this

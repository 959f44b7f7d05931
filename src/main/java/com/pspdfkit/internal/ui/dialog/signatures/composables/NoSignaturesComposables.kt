/*
 * Shows a centred placeholder message when there are no signatures, drawn in the current content
 * colour at reduced opacity. The opacity depends on the Material theme and on the brightness of
 * the content colour.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.pspdfkit.R

internal object NoSignaturesComposables {
    /**
     * Content displaying a message when there are no signatures.
     */
    val noSignaturesContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        val message = stringResource(R.string.pspdf__no_signatures)

        // Medium emphasis alpha, depending on theme and content color brightness.
        val contentColor = LocalContentColor.current
        val highContrast = if (MaterialTheme.colors.isLight) {
            // On a light theme, a bright content colour (luminance above 0.5) counts as high
            // contrast; white, at luminance 1.0, gives alpha 0.74, and darker colours fall back to
            // 0.6.
            contentColor.luminance() > 0.5f
        } else {
            // On a dark theme the test flips, so a dark colour such as black (luminance 0) picks
            // 0.74.
            contentColor.luminance() < 0.5f
        }

        Text(
            text = message,
            color = contentColor.copy(alpha = if (highContrast) 0.74f else 0.6f),
            fontSize = 21.sp,
            textAlign = TextAlign.Center,
        )
    }
}

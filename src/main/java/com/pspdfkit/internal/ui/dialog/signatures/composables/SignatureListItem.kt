/*
 * Draws one row holding a tinted, clickable icon and a title. The icon goes before the title when
 * showBack is true and after it otherwise, so only one icon is drawn in either case. The title
 * fills the width left over by the icon.
 */
@file:SuppressLint("UsingMaterialAndMaterial3Libraries")

package com.pspdfkit.internal.ui.dialog.signatures.composables

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle

@Composable
internal fun renderSignatureListItem(
    title: String,
    titleStyle: TextStyle,
    modifier: Modifier,
    iconRes: Int,
    iconTint: Color,
    showBack: Boolean,
    onClick: () -> Unit,
    iconModifier: Modifier,
    titleModifier: Modifier,
) {
    // The icon is built once so both placements share the same circular click clip, click handler
    // and test tag.
    val backButton: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = iconModifier
                .clip(CircleShape)
                .clickable { onClick() }
                .testTag("PSPDF_DIALOG_TITLE_BACK_CLOSE"),
            tint = iconTint,
        )
    }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (showBack) {
            backButton()
        }

        // With weight(1f), the title takes all remaining width, which pushes a trailing icon to
        // the row's end.
        Text(
            text = title,
            modifier = titleModifier.weight(1f),
            style = titleStyle,
        )

        if (!showBack) {
            backButton()
        }
    }
}

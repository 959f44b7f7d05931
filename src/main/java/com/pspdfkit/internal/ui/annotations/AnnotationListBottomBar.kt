/*
 * Draws the bottom bar of the annotation list as a shadowed row, sized from
 * AnnotationListDimensions and coloured from AnnotationListBottomBarStyling, with a text button at
 * the start and an icon button at the end. Both buttons share the single enabled flag, which gates
 * their clicks and also dims their colours. They only forward clicks to the caller's callbacks, so
 * what clearing or editing does is decided outside this code.
 */
@file:SuppressLint("UsingMaterialAndMaterial3Libraries")

package com.pspdfkit.internal.ui.annotations

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.pspdfkit.R
import com.pspdfkit.internal.annotations.AnnotationListDimensions
import java.util.Locale

/**
 * Holds no state, so the caller owns enabled; styling colours are packed ARGB ints read with
 * Color(Int), and editingIcon is a drawable resource id used by painterResource.
 */
@Composable
fun AnnotationListBottomBar(
    styling: AnnotationListBottomBarStyling,
    enabled: Boolean,
    onEditAnnotations: () -> Unit,
    onClearAnnotations: () -> Unit,
    values: AnnotationListDimensions,
    modifier: Modifier
) {
    // SpaceBetween puts the clear button at the start and the edit button at the end, whatever the
    // bar's width.
    Row(
        modifier = modifier
            .height(values.bottomBarHeight)
            .shadow(values.elevation)
            .background(color = Color(styling.backgroundColor)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(
            onClick = onClearAnnotations,
            modifier = Modifier.apply { testTag("Clear All Annotations Button") },
            enabled = enabled
        ) {
            // Locale.ROOT keeps the uppercasing the same on every device locale; copy(alpha)
            // replaces the colour's own alpha, so a 0x80FFFFFF iconColor turns fully opaque when
            // enabled and 0.5 alpha when disabled.
            Text(
                text = stringResource(R.string.pspdf__clear_annotations).uppercase(
                    Locale.ROOT
                ),
                style = TextStyle(
                    color = Color(styling.iconColor).copy(alpha = (if (enabled) 1f else 0.5f))
                )
            )
        }

        IconButton(
            onClick = onEditAnnotations,
            modifier = Modifier.apply { testTag("Edit Annotation Button") },
            enabled = enabled
        ) {
            // Uses the same alpha rule as the clear label, so both controls dim together when
            // enabled is false.
            Icon(
                painter = painterResource(styling.editingIcon),
                contentDescription = stringResource(R.string.pspdf__edit),
                tint = Color(styling.iconColor).copy(alpha = (if (enabled) 1f else 0.5f))
            )
        }
    }
}

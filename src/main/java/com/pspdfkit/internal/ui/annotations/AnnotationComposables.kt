/*
 * Compose helpers for annotation list rows. drawAnnotationCount places, inside the caller's image
 * modifier, a padded centred box holding an animated indicator and a localized plural count label;
 * drawValuesSection draws one padded title line sized by the list dimensions and coloured by the
 * item styling. Colours arrive as packed ARGB integers and are wrapped in Color before use.
 */
@file:SuppressLint("UsingMaterialAndMaterial3Libraries")

package com.pspdfkit.internal.ui.annotations

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.pspdfkit.R
import com.pspdfkit.internal.annotations.AnnotationListDimensions
import com.pspdfkit.internal.utilities.LocalizationUtils

@Composable
internal fun drawAnnotationCount(
    isIndicatorVisible: Boolean,
    numberOfAnnotations: Int,
    textColor: Int,
    padding: Float,
    imageModifier: Modifier,
) {
    val context = LocalContext.current
    Box(modifier = imageModifier, contentAlignment = Alignment.TopStart) {
        // The Float padding is applied as dp on every side.
        Box(modifier = Modifier.fillMaxSize().padding(padding.dp), contentAlignment = Alignment.Center) {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument, e.g. 1 selects the singular string and 5 the plural one showing 5.
            val annotationCountText = LocalizationUtils.getLocalizedQuantityString(
                context,
                R.plurals.pspdf__annotations_number,
                null,
                numberOfAnnotations,
                numberOfAnnotations,
            )
            // The indicator and the text are both children of the same centred Box, so they
            // overlap at the centre rather than stacking; the indicator animates in and out as
            // isIndicatorVisible changes.
            AnimatedVisibility(
                visible = isIndicatorVisible,
                content = AnnotationListComposables.indicatorContent,
            )
            Text(text = annotationCountText, style = TextStyle(color = Color(textColor)))
        }
    }
}

@Composable
internal fun drawValuesSection(
    title: String,
    values: AnnotationListDimensions,
    styling: AnnotationListItemStyling,
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Padding and font size come from the dimensions, and the colour is always the styling's
        // default text colour.
        Text(modifier = Modifier.padding(values.padding), text = title, style = TextStyle(color = Color(styling.defaultTextColor), fontSize = values.textSize))
    }
}

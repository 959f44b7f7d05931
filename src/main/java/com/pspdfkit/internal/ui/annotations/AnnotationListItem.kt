/*
 * Draws one row of the annotation list: a fixed-height, padded box whose left part shows a tinted
 * annotation icon beside a title and subtitle. The right part shows a drag handle that animates in
 * only while the row is selected. Text and icon come from the OutlineAnnotationItem through the
 * current Context, while colours and sizes come from the styling and dimensions arguments.
 */
@file:SuppressLint("UsingMaterialAndMaterial3Libraries")

package com.pspdfkit.internal.ui.annotations

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.core.graphics.drawable.toBitmap
import com.pspdfkit.internal.annotations.AnnotationListDimensions
import com.pspdfkit.internal.utilities.AnnotationPropertySupport
import com.pspdfkit.internal.utilities.DpUtils
import com.pspdfkit.internal.views.outline.annotations.OutlineAnnotationItem

/**
 * Holds no state; the caller sets selected, and changing it is what shows or hides the drag
 * handle.
 */
@Composable
fun AnnotationListItem(
    item: OutlineAnnotationItem,
    selected: Boolean,
    styling: AnnotationListItemStyling,
    values: AnnotationListDimensions,
    modifier: Modifier,
) {
    // The icon, title, subtitle and drag handle drawable are all resolved through this Context.
    val context = LocalContext.current

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(values.itemHeight)
            .background(color = Color(styling.backgroundColor)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(values.padding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives this group all the width the drag handle leaves, so the handle keeps
            // its place at the end of the row.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                // No icon is drawn for an item without an annotation or when getIcon returns null;
                // the tint is the annotation's own colour, while defaultTextColor only goes to
                // getIcon.
                item.annotation?.let { annotation ->
                    val color = AnnotationPropertySupport.getColor(annotation)
                    item.getIcon(context, styling.defaultTextColor)?.toBitmap()?.let { bitmap ->
                        Icon(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = null,
                            tint = Color(color),
                        )
                    }
                }

                // The spacer is always emitted, so rows without an icon still indent their text by
                // one padding width.
                Spacer(modifier = Modifier.width(values.padding))

                Column {
                    // The title is held to one line; a null title just leaves the subtitle alone
                    // in the column.
                    item.getTitle(context)?.let {
                        Text(
                            text = it,
                            maxLines = 1,
                            style = TextStyle(
                                color = Color(styling.defaultTextColor),
                                fontSize = values.textSize,
                            ),
                        )
                    }
                    // The subtitle has no maxLines, so it can wrap, though the fixed itemHeight
                    // still bounds the row; it differs from the title only in colour.
                    item.getSubtitle(context)?.let {
                        Text(
                            text = it,
                            style = TextStyle(
                                color = Color(styling.defaultInfoTextColor),
                                fontSize = values.textSize,
                            ),
                        )
                    }
                }
            }
            // The drag handle drawable is fetched on each recomposition, even while the row is not
            // selected and nothing shows it.
            val dragHandle = DpUtils.getDragHandle(
                context,
                styling.dragHandleIcon,
                styling.dragHandleIconColor
            )
            // If getDragHandle returns null the animated content is empty; the null
            // contentDescription makes the icon decorative for accessibility.
            val drawLongPressIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
                dragHandle?.toBitmap()?.let { it1 ->
                    Icon(
                        bitmap = it1.asImageBitmap(),
                        contentDescription = null,
                    )
                }
            }
            // Flipping selected runs AnimatedVisibility's default enter and exit transitions, and
            // the handle takes no space once hidden.
            AnimatedVisibility(
                visible = selected,
                content = drawLongPressIndicator,
            )
        }
    }
}

/*
 * Builds the custom-stamp editor screen as one composable: a top bar with a back action, a live
 * preview of the stamp, a text field, a color palette and switches for adding the date and time.
 * Edits live in saveable state. Each change to the text, color or switches rebuilds the current
 * stamp item via createCustomStampItem, and that item drives the preview drawn by
 * createSubtitledStampDrawing. When a switch changes, the subtitle is rebuilt before the item so
 * the item picks up the new date and time text. The accept button appears only once the text is
 * non-empty, and it hands the current item to onStampAccepted.
 */
@file:SuppressLint("UsingMaterialAndMaterial3Libraries")

package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmapOrNull
import com.pspdfkit.R
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.internal.utilities.AnnotationPropertySupport
import com.pspdfkit.internal.utilities.pxToDp

/**
 * Gap subtracted from each color square's computed size, so every square is 4.dp smaller than the
 * size derived from the measured width.
 */
private val spacing = 4.dp

/**
 * The opt-in is needed because FlowRow, used for the color palette, belongs to the experimental
 * layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun StampPickerContent(
    title: String,
    selectedItem: StampPickerItem?,
    onBackClick: () -> Unit,
    onStampAccepted: (StampPickerItem?) -> Unit,
    styling: StampPickerStyling,
    modifier: Modifier,
) {
    val context: Context = LocalContext.current
    // Dimensions are rebuilt from the current context and density on every recomposition, since
    // they are not wrapped in remember.
    val dimensions = StampPickerDimensions(context, LocalDensity.current)
    // Starts as the passed item and is replaced only by the text, color and switch handlers; each
    // rebuild takes selectedItem as its base rather than the previous currentStampItem, and the
    // value is restored after configuration changes.
    var currentStampItem by rememberSaveable { mutableStateOf(selectedItem) }
    // While this is empty, the hint is shown in the text field and the accept button is hidden.
    var stampText by rememberSaveable { mutableStateOf("") }
    // Both switches start on, so the first subtitle is built with date and time both enabled.
    var dateEnabled by rememberSaveable { mutableStateOf(true) }
    var timeEnabled by rememberSaveable { mutableStateOf(true) }
    // The initializer runs only on first composition; after a restore, the saved string is reused
    // as it is, and it is recomputed only when a switch changes.
    var subtitle by rememberSaveable { mutableStateOf(buildDateTimeSubtitle(context, dateEnabled, timeEnabled)) }
    // Defaults to the third palette entry, so stampColors needs at least three entries or this
    // index throws.
    var selectedColor by rememberSaveable { mutableIntStateOf(AnnotationPropertySupport.stampColors[2]) }
    val density = LocalDensity.current
    // Plain remember, not saveable: the width in pixels starts at 0 in each new composition and is
    // set after the first layout pass, which triggers a recomposition that resizes the color
    // squares.
    var screenWidth by remember { mutableIntStateOf(0) }

    // The width comes from the Scaffold's measured size in pixels, after the caller's modifier,
    // not from the display.
    Scaffold(
        // Track the available width to size the color items.
        modifier = modifier.onGloballyPositioned { coordinates -> screenWidth = coordinates.size.width },
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                backgroundColor = Color(styling.primaryColor),
            )
        },
    ) { values ->
        Box(modifier = Modifier.fillMaxSize().padding(values)) {
            // The Column stacks the preview section above the scrolling palette and switches,
            // while the accept button is a sibling in the Box so it overlays the bottom-end
            // corner.
            Column {
                // Recomputed on each recomposition from the subtitle and the current item; it is
                // null when the drawing cannot be created or cannot be turned into a bitmap.
                val stampImage =
                    createSubtitledStampDrawing(context, subtitle, currentStampItem)
                        ?.toBitmapOrNull()
                        ?.asImageBitmap()
                // When no preview can be drawn, the text field and divider are left out too, so
                // nothing can be typed and the accept button stays hidden.
                if (stampImage != null) {
                    // The description uses the title of the passed item, not of currentStampItem.
                    Image(
                        bitmap = stampImage,
                        contentDescription = selectedItem?.title,
                        modifier =
                            Modifier.align(Alignment.CenterHorizontally).padding(dimensions.contentPadding),
                    )
                    // Each change keeps only the first 40 characters, stores them, then rebuilds
                    // the item; for example, pasting 50 characters keeps the first 40. stampText
                    // is assigned before the rebuild because createCustomStampItem reads it within
                    // the same lambda.
                    BasicTextField(
                        value = stampText,
                        onValueChange = { newText ->
                            stampText = newText.take(40)
                            currentStampItem =
                                createCustomStampItem(context, selectedColor, stampText, subtitle, selectedItem)
                        },
                        modifier =
                            Modifier.fillMaxWidth()
                                .padding(
                                    start = dimensions.horizontalPadding,
                                    top = dimensions.contentPadding,
                                    end = dimensions.horizontalPadding,
                                ),
                        textStyle = TextStyle(color = Color(styling.textColor)),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        singleLine = true,
                        decorationBox = { innerTextField ->
                            // Draw hint text if the text is empty.
                            if (stampText.isEmpty()) {
                                Text(
                                    stringResource(R.string.pspdf__stamp_text),
                                    style = TextStyle(color = Color(styling.hintColor)),
                                )
                            }
                            innerTextField()
                        },
                    )
                    // The divider uses the same start, top and end padding as the text field, so
                    // the two line up horizontally.
                    Divider(
                        modifier =
                            Modifier.padding(
                                start = dimensions.horizontalPadding,
                                top = dimensions.contentPadding,
                                end = dimensions.horizontalPadding,
                            ),
                    )
                }

                // The list has two fixed items, so the palette and the switches scroll together
                // below the preview.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    item {
                        // maxItemsInEachRow caps each row at five colors, so a sixth color would
                        // wrap onto a second row; colorItemSpacing sets the gaps both across and
                        // between rows.
                        FlowRow(
                            modifier = Modifier.padding(vertical = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(dimensions.colorItemSpacing),
                            verticalArrangement = Arrangement.spacedBy(dimensions.colorItemSpacing),
                            maxItemsInEachRow = 5,
                        ) {
                            for (index in 0 until AnnotationPropertySupport.stampColors.size) {
                                val color = AnnotationPropertySupport.stampColors[index]
                                Box(
                                    modifier =
                                        Modifier.padding(dimensions.colorItemPadding).apply {
                                            testTag("custom_stamp_color_picker_$index")
                                        },
                                ) {
                                    // Side length is pxToDp(calculateColorItemSize(screenWidth))
                                    // minus spacing; for example, a converted size of 48.dp gives
                                    // a 44.dp square. Clip comes before background so the fill
                                    // gets rounded corners, and before clickable so the touch
                                    // feedback is clipped as well.
                                    Spacer(
                                        modifier =
                                            Modifier.size(
                                                    pxToDp(calculateColorItemSize(screenWidth), density) - spacing,
                                                )
                                                .clip(RoundedCornerShape(dimensions.colorItemPadding))
                                                .background(Color(color))
                                                .clickable {
                                                    // The color is stored before the rebuild so the new
                                                    // item uses it, while the text and subtitle stay as
                                                    // they are; tapping the already selected color still
                                                    // rebuilds the item.
                                                    selectedColor = color
                                                    currentStampItem =
                                                        createCustomStampItem(
                                                            context,
                                                            selectedColor,
                                                            stampText,
                                                            subtitle,
                                                            selectedItem,
                                                        )
                                                },
                                    )
                                    // The checkmark is matched by integer color value, so
                                    // duplicate palette values would each show a check.
                                    if (color == selectedColor) {
                                        Icon(
                                            painter = painterResource(R.drawable.pspdf__ic_done),
                                            contentDescription = "",
                                            modifier =
                                                Modifier.align(Alignment.Center).apply {
                                                    testTag("custom_stamp_check_$index")
                                                },
                                            tint = Color.White,
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // The second list item holds the date and time toggles; each row puts the
                    // label at the start and the switch at the end via SpaceBetween.
                    item {
                        Column(modifier = Modifier.padding(horizontal = 10.dp)) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(stringResource(R.string.pspdf__date_switch))
                                // Order matters here: the flag is set, then the subtitle is
                                // rebuilt from both flags, then the item is rebuilt. Because
                                // createCustomStampItem reads subtitle, rebuilding the item first
                                // would embed the previous subtitle.
                                Switch(
                                    checked = dateEnabled,
                                    onCheckedChange = { isChecked ->
                                        dateEnabled = isChecked
                                        subtitle = buildDateTimeSubtitle(context, dateEnabled, timeEnabled)
                                        currentStampItem =
                                            createCustomStampItem(
                                                context,
                                                selectedColor,
                                                stampText,
                                                subtitle,
                                                selectedItem,
                                            )
                                    },
                                    modifier = Modifier.apply { testTag("custom_stamp_date_switch") },
                                    colors =
                                        SwitchDefaults.colors(
                                            checkedThumbColor = Color(styling.primaryColor),
                                            checkedTrackColor = Color(styling.primaryColor),
                                        ),
                                )
                            }
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(stringResource(R.string.pspdf__time_switch))
                                // Same sequence as the date switch, driven by the time flag; both
                                // switches take primaryColor for the checked thumb and track.
                                Switch(
                                    checked = timeEnabled,
                                    onCheckedChange = { isChecked ->
                                        timeEnabled = isChecked
                                        subtitle = buildDateTimeSubtitle(context, dateEnabled, timeEnabled)
                                        currentStampItem =
                                            createCustomStampItem(
                                                context,
                                                selectedColor,
                                                stampText,
                                                subtitle,
                                                selectedItem,
                                            )
                                    },
                                    modifier = Modifier.apply { testTag("custom_stamp_time_switch") },
                                    colors =
                                        SwitchDefaults.colors(
                                            checkedThumbColor = Color(styling.primaryColor),
                                            checkedTrackColor = Color(styling.primaryColor),
                                        ),
                                )
                            }
                        }
                    }
                }
            }

            // Visibility depends only on stampText: typing the first character animates the button
            // in, and clearing the field animates it out.
            AnimatedVisibility(
                visible = stampText.isNotEmpty(),
                modifier =
                    Modifier.align(Alignment.BottomEnd)
                        .padding(end = dimensions.fabPadding, bottom = dimensions.fabPadding)
                        .apply { testTag("fab_accept_custom_stamp") },
            ) {
                // Passes the item built by the latest edit; because the button shows only after
                // text was typed, and typing always rebuilds the item, this is a
                // createCustomStampItem result rather than the initial selectedItem.
                FloatingActionButton(
                    onClick = { onStampAccepted(currentStampItem) },
                    backgroundColor = Color(styling.customStampAcceptBackgroundColor),
                ) {
                    // When no accept icon is styled, or it cannot be converted to a bitmap, the
                    // button is drawn without an icon but still accepts on click.
                    val acceptIcon = styling.customStampAcceptIcon?.toBitmapOrNull()?.asImageBitmap()
                    if (acceptIcon != null) {
                        Icon(
                            bitmap = acceptIcon,
                            contentDescription = null,
                            tint = Color(styling.customStampAcceptIconColor),
                        )
                    }
                }
            }
        }
    }
}

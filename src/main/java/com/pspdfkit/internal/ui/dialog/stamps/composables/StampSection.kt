/*
 * Builds the body of the stamp picker below the top bar: a column padded by the scaffold's insets
 * holds an optional custom stamp button, then a coloured block with a section title and a lazy
 * grid of standard stamps. Both the button and the grid cells pass their item to the same
 * onItemClick callback. Colours come from style and spacing from dimens.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.pspdfkit.R
import com.pspdfkit.annotations.stamps.StampPickerItem
import grid.StampGridCells

/**
 * Content of the stamp picker: the optional custom stamp button followed by the grid of standard stamps.
 */
@Composable
internal fun StampSection(
    values: PaddingValues,
    modifier: Modifier,
    customStamp: StampPickerItem?,
    onItemClick: (item: StampPickerItem) -> Unit,
    style: StampPickerStyleAttributes,
    dimens: StampPickerDimensions,
    stamps: List<StampPickerItem>
) {
    // The Scaffold's padding is added to the caller's modifier, so the content starts below the
    // top bar.
    Column(
        modifier = modifier.padding(values)
    ) {
        // With no custom stamp, no button is drawn and the standard section sits directly at the
        // top.
        if (customStamp != null) {
            createStampButton(
                modifier = Modifier.clickable { onItemClick(customStamp) },
                item = customStamp,
            )
        }

        val sectionTitle =
            stringResource(R.string.pspdf__stamp_standard_section)
        // Only this inner column gets the grid background, so the custom stamp button stays
        // outside the coloured area.
        Column(modifier = Modifier
            .background(color = Color(style.gridBackgroundColor), shape = RectangleShape)) {
            // The title is padded on start, top and end only, and the grid's content padding
            // supplies the space below it.
            Text(
                text = sectionTitle,
                modifier = Modifier.padding(
                    start = dimens.horizontalPadding,
                    top = dimens.horizontalPadding,
                    end = dimens.horizontalPadding
                )
            )

            // Each cell pads itself by verticalPadding and the grid adds the same amount again as
            // content padding. With 4dp, that gives 8dp from the grid edge to a stamp and 8dp
            // between neighbouring stamps.
            LazyVerticalGrid(
                columns = StampGridCells(),
                content = {
                    itemsIndexed(stamps) { index, stamp ->
                        val stampModifier = Modifier
                            .padding(dimens.verticalPadding)
                            .clickable { onItemClick(stamp) }
                        // The tagged modifier is not used; the preview gets the untagged one.
                        stampModifier.testTag("existing_stamp_$index")
                        renderStampPreview(
                            modifier = stampModifier,
                            item = stamp
                        )
                    }
                },
                contentPadding = PaddingValues(dimens.verticalPadding)
            )
        }
    }
}

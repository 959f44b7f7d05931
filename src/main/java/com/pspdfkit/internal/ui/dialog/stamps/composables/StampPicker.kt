@file:SuppressLint("UsingMaterialAndMaterial3Libraries")

package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.annotation.SuppressLint
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.pspdfkit.R
import com.pspdfkit.annotations.stamps.StampPickerItem

/**
 * Displays a grid with stamp images.
 *
 * @param title is the title of the showed grid.
 * @param stampPickerItems is the list of stamps to be shown.
 * @param onItemClick is the callback for when a stamp is clicked.
 * @param onBackClick is the callback for when going back.
 */
@Composable
internal fun StampPicker(
    title: String,
    stampPickerItems: List<StampPickerItem>,
    onItemClick: (item: StampPickerItem) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current

    // partition keeps list order, so custom stamps and standard stamps each stay in the order
    // given; an empty list yields no custom stamp and an empty grid.
    val (customStamps, stamps) = stampPickerItems.partition { stampPickerItem ->
        stampPickerItem.isCustomStamp
    }

    // Only the first custom stamp gets a button; any further custom stamps are dropped and never
    // shown in the grid either.
    val customStamp = customStamps.firstOrNull()

    // Style and dimensions are read from the current context on every recomposition.
    val style = StampPickerStyleAttributes(context)

    val dimens = StampPickerDimensions(context, LocalDensity.current)

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    // The tagged modifier is not used; the button gets the plain modifier.
                    val backButtonModifier = Modifier
                    backButtonModifier.testTag("custom_stamp_grid_back")
                    IconButton(onClick = onBackClick, modifier = backButtonModifier) {
                        // An empty content description gives the back icon no spoken label of its
                        // own.
                        Icon(painterResource(R.drawable.pspdf__ic_arrow_back), contentDescription = "")
                    }
                },
                backgroundColor = Color(style.primaryColor)
            )
        },
        content = {
            StampSection(
                it,
                modifier,
                customStamp,
                onItemClick,
                style,
                dimens,
                stamps
            )
        }
    )
}

/*
 * Turns a swipe direction, two ARGB ints and dp insets into a padded, coloured box whose icon sits
 * on the side the direction picks; a null direction draws nothing.
 */
package swiping

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DismissDirection
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pspdfkit.R

/**
 * What a row being swiped away uncovers: the background colour with the delete icon on the side the swipe
 * uncovers (the end for a swipe towards the start); nothing while no swipe has started.
 */
@Composable
fun SwipeDeleteBackground(
    direction: DismissDirection?,
    backgroundColor: Int,
    iconColor: Int,
    insets: BackgroundInsets,
    modifier: Modifier,
) {
    // Returning early emits no composable, so the area behind the row stays empty until a drag has
    // a direction.
    if (direction == null) return
    // StartToEnd puts the icon at the start edge, the side a row moving toward the end uncovers.
    val alignment = if (direction == DismissDirection.EndToStart) Alignment.CenterEnd else Alignment.CenterStart
    // Padding comes before background, so the inset strips stay uncoloured; with insets (8, 8) the
    // fill begins 8dp in from each edge.
    Box(
        modifier = modifier.padding(start = insets.start.dp, end = insets.end.dp).background(Color(backgroundColor)),
        contentAlignment = alignment,
    ) {
        // The delete string serves as the icon's content description for accessibility services.
        Icon(painterResource(R.drawable.pspdf__ic_delete), stringResource(R.string.pspdf__delete), tint = Color(iconColor))
    }
}

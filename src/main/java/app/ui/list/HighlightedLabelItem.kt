/*
 * Draws a fixed-height, full-width row showing one string resource on a dark rounded box, with a
 * thicker yellow outline when highlighted.
 */
package app.ui.list

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.Dimens
import ui.theme.TextStyles

internal class HighlightedLabelItem(@field:StringRes private val labelResId:Int, private val highlighted:Boolean) {
    
    @Composable
    operator fun invoke(itemWithMaxWidth: BoxScope) {
        // Highlighted items get a 3 dp yellow outline, and all others a 1 dp border-colored one.
        val borderWidth = if (highlighted) 3.dp else 1.dp
        val borderColor: Color = if (highlighted) AppColors.yellow else AppColors.border
        val shape = AppShapes.medium

        // The border and the background share one shape, so the outline and the dark fill follow
        // the same corners; unlike IconLabelItem, nothing here is clipped.
        val modifier =
            Modifier
                .height(50.dp)
                .fillMaxWidth()
                .border(borderWidth, borderColor, shape)
                .background(Color.DarkGray, shape)

        val tvPad = Dimens.spacingLarge

        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is capped at one line, so longer labels are cut with an ellipsis, and it
            // is inset by the large spacing on both sides.
            Text(
                text = stringResource(labelResId),
                modifier = Modifier.padding(horizontal = tvPad),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = with(TextStyles) { appTypography.captionTextStyle }
            )
        }
    }
}

/*
 * Draws a 50 dp full-width dark rounded row with an icon and a label on the left, and an optional
 * subtitle plus a fixed trailing icon on the right. The outer row uses space-between arrangement,
 * so the two inner rows sit at opposite ends. Resources are resolved at composition from the ids
 * given to the constructor.
 */
package app.ui.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.Dimens
import ui.theme.TextStyles

class IconLabelItem {


    @DrawableRes
    private val iconResId: Int
    private val subtitle: String?

    @StringRes
    private val labelResId: Int

    /**
     * Stores the ids and the subtitle unchanged; a null subtitle hides the subtitle text but keeps
     * the trailing icon.
     */
    constructor(subtitle: String?, @DrawableRes iconResId:Int, @StringRes labelResId: Int) {
        this.iconResId = iconResId
        this.labelResId = labelResId
        this.subtitle = subtitle
    }

    
    @Composable
    operator fun invoke(itemWithMaxWidth: BoxScope) {
        val generalPadding = Dimens.spacingLarge
        val shape = AppShapes.medium

        // Clipping comes before the border and the background, so anything drawn inside is cut to
        // the same rounded shape.
        Row(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .clip(shape)
                .border(1.dp, AppColors.border, shape)
                .background(Color.DarkGray, shape),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The large spacing serves both as the left inset and as the icon's square size,
                // so changing Dimens.spacingLarge changes both.
                Spacer(Modifier.width(generalPadding))

                Icon(
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(generalPadding),
                    tint = Color.White
                )

                Spacer(Modifier.width(Dimens.spacingSmall))

                // The label is limited to one line and cut with an ellipsis when it is too long.
                Text(
                    text = stringResource(labelResId),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = with(TextStyles) { appTypography.bodyTextStyle }
                )
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                if (subtitle != null) {

                    // The subtitle is fixed at 90 dp wide with no line limit, so longer subtitles
                    // wrap instead of being truncated.
                    Text(
                        text = subtitle,
                        modifier = Modifier.width(90.dp),
                        color = Color.White,
                        style = with(TextStyles) { appTypography.captionTextStyle }
                    )

                }

                // This gap is present even when there is no subtitle.
                Spacer(Modifier.width(Dimens.spacingSmall))

                // trailing marker icon
                Icon(
                    painter = painterResource(2131230949),
                    contentDescription = null,
                    tint = AppColors.accent
                )

                // Matches the left inset, so the trailing icon sits the large spacing away from
                // the right edge.
                Spacer(Modifier.width(generalPadding))
            }
        }
    }
}

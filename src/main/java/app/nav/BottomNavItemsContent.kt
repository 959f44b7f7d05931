/*
 * Draws one clickable row per top-level destination, each holding a small icon-only navigation bar
 * item and a single-line uppercase title beside it. A destination counts as selected when any
 * destination in the current entry's hierarchy has a route equal to its fully qualified route.
 * That flag tints both the icon and the title. Both the outer row's click and the icon's own click
 * call onNavigate with the same destination.
 */
package app.nav

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination
import com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination
import app.util.getNavBarTitle
import ui.theme.ColorInstance
import ui.theme.Dimens
import ui.theme.TextStyles

/**
 * Needs a RowScope receiver because the weight modifiers only exist there. barWidth divided by the
 * item count becomes each item's weight, so all items get the same share: 800 with 4 destinations
 * gives 200 each, the same split as weight 1. The weight must be positive, so barWidth must be
 * above zero. An empty list emits nothing and never divides.
 */
@Composable
fun RowScope.BottomNavItemsContent(
    destinations: List<TopLevelDestination>,
    currentEntry: NavDestination?,
    barWidth: Int,
    onNavigate: (KtNavigationDestination) -> Unit
) {

    // hierarchy walks from the current destination up through its parent graphs, so a screen
    // nested inside a destination's graph still selects it; a null entry selects nothing.
    destinations.forEach { destination ->

        val selected = currentEntry
            ?.hierarchy
            ?.any { it.route == destination.fullyQualifiedRoute() }
            ?: false
        // Each item takes a share of the bar width and is clickable as a whole
        Row(
            modifier = Modifier
                .weight(barWidth.toFloat().div(destinations.size), true)
                .clickable { onNavigate(destination) },
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed 24 by 48 dp box, inset horizontally, so the icon keeps its size whatever width
            // the title takes.
            Row(
                modifier = Modifier
                    .height(24.dp)
                    .width(48.dp)
                    .padding(horizontal = Dimens.navItemHorizontalPadding)
            ) {
                // Has no label of its own; the title is drawn by the Text beside it.
                NavigationBarItem(
                    selected = selected,
                    onClick = { onNavigate(destination) },
                    icon = { BottomNavItemContent(destination, 0) },
                    modifier = Modifier
                        .height(24.dp)
                        .width(24.dp),
                    colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = ColorInstance.primary,
                        indicatorColor = Color.DarkGray,
                        unselectedIconColor = Color.White
                    )
                )
            }
            // Weight 1 with fill takes all the row width left after the icon box, and
            // alignByBaseline lines it up with siblings in the row; long titles are cut to one
            // line with an ellipsis.
            Text(
                modifier = Modifier
                    .weight(1f, true)
                    .alignByBaseline(),

                text = destination.iconTextId.getNavBarTitle().uppercase(),
                color = if (selected) ColorInstance.primary else Color.White,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = with(TextStyles) { appTypography.captionTextStyle }
            )
        }
    }
}

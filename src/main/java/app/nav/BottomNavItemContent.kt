/*
 * Draws one slot of a bar item. A single text resource gives both the visible caption and the
 * icon's content description.
 */
package app.nav

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.util.getNavBarTitle
import com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination

/**
 * One part of a destination's bar item: [part] 2 draws its caption, any other part its icon
 * (described by the caption, so the icon alone can be found and tapped).
 */
@Composable
fun BottomNavItemContent(destination: TopLevelDestination, part: Int) {
    val title = destination.iconTextId.getNavBarTitle()
    // Every part other than 2, including 0, 1 and negative values, falls through to the icon.
    if (part == 2) {
        Text(text = title)
    } else {
        Icon(painter = painterResource(destination.iconId), contentDescription = title)
    }
}

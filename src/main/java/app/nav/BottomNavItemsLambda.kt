/*
 * Emits one Material3 NavigationBarItem per destination straight into the caller's row, using the
 * same hierarchy-based selection test as the content variant. The icon and the label both come
 * from BottomNavItemContent, called with 1 and 2 respectively. Selected icon and text use the
 * theme primary color over a dark gray indicator, and unselected ones are white.
 */
package app.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination
import com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination
import ui.theme.ColorInstance

/**
 * RowScope receiver is required because NavigationBarItem is a RowScope extension; the bar places
 * and sizes the items itself.
 */
@Composable
fun RowScope.BottomNavItemsLambda(
    destinations: List<TopLevelDestination>,
    currentEntry: NavDestination?,
    onNavigate: (KtNavigationDestination) -> Unit
) {
    // A null current entry leaves every item unselected; matching is by exact route string only.
    destinations.forEach { destination ->
        val selected = currentEntry
            ?.hierarchy
            ?.any { it.route == destination.fullyQualifiedRoute() }
            ?: false
        // Tapping only reports the destination through onNavigate; the caller performs the
        // navigation.
        NavigationBarItem(
            selected = selected,
            onClick = { onNavigate(destination) },
            icon = { BottomNavItemContent(destination, 1)},
            label = { BottomNavItemContent(destination, 2)},
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = ColorInstance.primary,
                selectedTextColor = ColorInstance.primary,
                indicatorColor = Color.DarkGray,
                unselectedIconColor = Color.White,
                unselectedTextColor = Color.White
            )
        )
    }
}

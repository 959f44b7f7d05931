/*
 * Picks one of two bar layouts from the window size class and the device orientation. It passes
 * appState's topLevelRoutes, the current entry and the navigation callback through unchanged. Both
 * layouts draw a Material3 NavigationBar with a transparent container over a dark gray rectangle
 * and zero tonal elevation, so only the background modifier colors the bar. They differ in their
 * item composables and in whether the bar height is fixed.
 */
package app.nav

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination
import com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination
import ui.theme.Dimens

/**
 * Uses the rail only when the width or the height class is Compact and the device is in landscape.
 * A phone held sideways has a compact height, so it gets the rail. A portrait device always gets
 * the bottom bar, and so does a landscape window whose width and height are both at least Medium.
 */
@Composable
fun AppNavigationScaffold(
    appState: ScreenNavigator,
    onNavigateToDestination: (KtNavigationDestination) -> Unit,
    currentEntry: NavDestination?,
    modifier: Modifier = Modifier,
    windowSizeClass: WindowSizeClass,
) {

    // Reading LocalConfiguration makes this recompose when orientation or screen width changes.
    val configuration = LocalConfiguration.current
    val topLevelDestinations = appState.topLevelRoutes
    // The rail layout is only used on compact windows held in landscape
    if ((windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact ||
                windowSizeClass.heightSizeClass == WindowHeightSizeClass.Compact) &&
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    ) {
        // The screen width in dp becomes the source of each item's equal weight.
        NavigationRail(
            modifier = modifier,
            barWidth = configuration.screenWidthDp,
            topLevelDestinations = topLevelDestinations,
            currentEntry = currentEntry,
            onNavigateToDestination = onNavigateToDestination,
            )
    } else {
        BottomNavigationBar(
            modifier = modifier,

            topLevelDestinations = topLevelDestinations,
            currentEntry = currentEntry,
            onNavigate = onNavigateToDestination,
            )
    }
}

/**
 * Despite its name, it draws a horizontal NavigationBar clamped to Dimens.navigationBarHeight and
 * fills it with the icon-plus-title rows.
 */
@Composable
fun NavigationRail(
    modifier: Modifier,
    barWidth: Int,
    topLevelDestinations: List<TopLevelDestination>,
    currentEntry: NavDestination?,
    onNavigateToDestination: (KtNavigationDestination) -> Unit,
    ) {
    // Transparent container lets the dark gray background show; white content color is the default
    // for children that don't set their own.
    NavigationBar(
        modifier = modifier
            .background(Color.DarkGray, RectangleShape)
            .height(Dimens.navigationBarHeight),
        containerColor = Color.Transparent,
        contentColor = Color.White,
        tonalElevation = 0.dp,
        ) {
                // Runs in the bar's RowScope, so item weights split the bar's width.
                BottomNavItemsContent(
                    destinations = topLevelDestinations,
                    barWidth = barWidth,
                    currentEntry = currentEntry,
                    onNavigate = onNavigateToDestination
                )


    }
}

/**
 * Keeps NavigationBar's default height and uses standard items with stacked icon and label.
 */
@Composable
internal fun BottomNavigationBar(
    modifier: Modifier,
    topLevelDestinations: List<TopLevelDestination>,
    currentEntry: NavDestination?,
    onNavigate: (KtNavigationDestination) -> Unit
) {
    NavigationBar(
        modifier = modifier.background(Color.DarkGray, RectangleShape),
        containerColor = Color.Transparent,
        contentColor = Color.White,
        tonalElevation = 0.dp,
    ) {
        BottomNavItemsLambda(
            destinations = topLevelDestinations,
            currentEntry = currentEntry,
            onNavigate = onNavigate
        )
    }
}

/**
 * Fixed file-private list of four destination instances; the scaffold takes its list from appState
 * instead.
 */
private val topLevelDestinations = listOf<TopLevelDestination>(
    FirstTopLevelDestination(),
    SecondTopLevelDestination(), ThirdTopLevelDestination(), FourthTopLevelDestination()
)

/*
 * Builds the tabbed shell shown after the start screen. One remembered ScreenNavigator holds
 * navController and the four tab destinations. The NavHost registers each tab either as a single
 * screen or as a nested graph built by NavigationRouteBuilder, and ShellBar draws the bar and logs
 * screen views beneath it. Route strings tie these together: tabRoute names each tab,
 * navigateToTopLevel switches between those names, and ShellBar matches the current route against
 * root routes to pick an event. Every callback given to the nested graphs is a lambda over the
 * same navigator, so all moves act on one back stack.
 */
package app.nav

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import com.melvoto.kt3.domainmodel.navigation.model.KtNavArgs
import com.melvoto.kt3.domainmodel.navigation.model.ScreenViewEvent
import com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination
import compat.CompatHolder
import app.navigation.routes.NavigationRouteBuilder
import callbacks.ItemNavigator
import callbacks.RootNavigator
import missionpacks.MissionPacksRootDestination
import reference.ReferenceRootDestination

/** The four-tab shell: the tabs' navigation host above the navigation bar (or rail); [logScreenView] logs the screens' views. */
@Composable
fun AppShell(activity: Activity, windowSizeClass: WindowSizeClass, logScreenView: CompatHolder) {
    // Remembered with no keys, so navController and the window size class are captured once and
    // the back stack survives recomposition.
    val navigator = remember { ScreenNavigator(o2.B_2(activity), windowSizeClass) }
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxWidth().weight(1f)) {
            // The first tab in topLevelRoutes is the start destination, and its route is that
            // tab's title resource entry name.
            NavHost(navigator.navController, navigator.tabRoute(navigator.topLevelRoutes.first())) {
                for (tab in navigator.topLevelRoutes) {
                    // The reference tab and the mission packs tab hold their graphs (root list, entry
                    // screens, document viewer), whose view models come from the activity; the others
                    // show their screens.
                    val (root, routeKind) = when {
                        // An activity that is not a ViewModelStoreOwner gets plain screens for
                        // every tab, because the graphs need activity-scoped view models. In that
                        // case routeKind is never used.
                        activity !is androidx.lifecycle.ViewModelStoreOwner -> null to -1
                        tab is FirstTopLevelDestination -> ReferenceRootDestination to 1
                        tab is ThirdTopLevelDestination -> MissionPacksRootDestination to 0
                        else -> null to -1
                    }
                    // Tabs with no graph root get one composable route named by tabRoute: the
                    // saved and menu tabs, or every tab when the activity owns no view models.
                    if (root == null) {
                        composable(navigator.tabRoute(tab)) { TabScreen(activity, tab, navigator, logScreenView) }
                    } else {
                        // The graph's own route is the tab route, so navigateToTopLevel reaches
                        // it. Its start destination is the root's fully qualified route, which is
                        // the string screenViewOf compares against.
                        navigation(root.fullyQualifiedDestination(), navigator.tabRoute(tab)) {
                            // Back pops one entry. Documents and entries both open under root. The
                            // root callback pops back to the root's route non-inclusively, so the
                            // root list stays on top.
                            NavigationRouteBuilder(
                                navigator::onBackClick,
                                ItemNavigator { navigator.navigateToDocumentViewer(root, it) },
                                RootNavigator { navigator.navController.popBackStack(root.fullyQualifiedDestination(), false) },
                                ItemNavigator { navigator.navigateToEntry(root, it) },
                                routeKind,
                            ).invoke(this as o2.z_2)
                        }
                    }
                }
            }
        }
        // The box above has weight 1f, so the host takes all the height the bar leaves.
        ShellBar(navigator, logScreenView)
    }
}

/** The navigation bar for the navigator's current destination, whose screen view (where an event names it) is logged as it is shown. */
@Composable
fun ShellBar(navigator: ScreenNavigator, logScreenView: CompatHolder) {
    // The back stack entry is read as state, so the bar recomposes whenever the back stack
    // changes.
    val entry = navigator.navController.currentBackStackEntryAsState().value
    val route = entry?.destination?.route
    // The effect is keyed on the route string, so it reruns only when the route changes and a
    // recomposition on the same screen logs nothing twice. A null route, or a route with no event,
    // logs nothing.
    LaunchedEffect(route) { navigator.screenViewOf(route)?.let(logScreenView::logScreenView) }
    // The bar's tab action is navigateToTopLevel, which saves the tab being left and restores the
    // chosen one.
    AppNavigationScaffold(navigator, navigator::navigateToTopLevel, entry?.destination, Modifier, navigator.windowSizeClass)
}

/** A tab's screen, headed by its title (the saved tab: the downloads, opened in the first tab; the menu tab: its items). */
@Composable
private fun TabScreen(activity: Activity, tab: TopLevelDestination, navigator: ScreenNavigator, logScreenView: CompatHolder) {
    Column(Modifier.fillMaxSize()) {
        Text(text = stringResource(tab.iconTextId))
        // The open callback ignores its Boolean and switches to the first tab instead of opening a
        // document there.
        if (tab is SecondTopLevelDestination && activity is androidx.activity.ComponentActivity)
            SavedScreen(activity) { navigator.navigateToTopLevel(navigator.topLevelRoutes.first()) }
        // If the activity is not the required kind, the tab shows only its title.
        if (tab is FourthTopLevelDestination && activity is androidx.lifecycle.ViewModelStoreOwner) profile.ProfileScreen.render(null, logScreenView)
    }
}

/**
 * The screen-view event of the top-level screen at [route]: the reference and mission packs roots, and the menu tab
 * (the profile's items); none for the saved tab.
 */
private fun ScreenNavigator.screenViewOf(route: String?): ScreenViewEvent? = when (route) {
    // Routes are compared for equality, so only the root screens themselves log an event; entry or
    // document screens pushed above a root log nothing. Each event carries null navArgs.
    ReferenceRootDestination.fullyQualifiedDestination() -> object : ScreenViewEvent.ViewReference() { override val navArgs: KtNavArgs? = null }
    MissionPacksRootDestination.fullyQualifiedDestination() -> object : ScreenViewEvent.ViewMissionPacks() { override val navArgs: KtNavArgs? = null }
    // The menu tab has no nested graph, so its tab route is also the route of its screen. A fresh
    // FourthTopLevelDestination gives the same resource name each time.
    tabRoute(FourthTopLevelDestination()) -> object : ScreenViewEvent.ViewProfile() { override val navArgs: KtNavArgs? = null }
    else -> null
}

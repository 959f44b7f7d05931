package app.nav

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination
import com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination

/**
 * The shell's navigation state: the tabs' controller, the window size class, the four top-level
 * destinations, and the moves between them.
 */
class ScreenNavigator(
    @JvmField val navController: o2.B_2,
    @JvmField val windowSizeClass: WindowSizeClass,
) {
    val topLevelRoutes: List<TopLevelDestination> = listOf(
        FirstTopLevelDestination(), SecondTopLevelDestination(), ThirdTopLevelDestination(), FourthTopLevelDestination(),
    )

    /** A tab's graph route; the tabs' own routes are all empty, so their title resource names it. */
    fun tabRoute(destination: TopLevelDestination): String =
        navController.context.resources.getResourceEntryName(destination.iconTextId)

    /**
     * Switches tab: pops back to the shell's start (saving the tab left behind), keeps a single
     * copy on top, and brings back the chosen tab's saved stack.
     */
    fun navigateToTopLevel(destination: KtNavigationDestination) {
        val route = tabRoute(destination as TopLevelDestination)
        navController.navigate(route) {
            popUpTo(navController.graph.startLeaf()?.id ?: navController.graph.id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }

    /** Opens [destination] under [parent]. */
    fun navigate(parent: KtNavigationDestination, destination: KtNavigationDestination) {
        navController.navigate(
            destination.createNavigationRoute(parent) ?: destination.fullyQualifiedRoute(parent.fullyQualifiedRoute()),
        )
    }

    fun onBackClick() {
        navController.popBackStack()
    }
}

/*
 * Wraps navController and turns the shell's intents into route strings. Those intents are tab
 * switches, child screens under a parent destination, the document viewer, and kill team or
 * mission pack screens. Every route is built from destination objects or resource names, so the
 * graph in AppShell must register the same strings.
 */
package app.nav

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination
import com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination
import com.melvoto.kt3.domainmodel.reference.model.PublicationDetails
import com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
import app.documentviewer.nav.DocumentViewerNavArgs
import app.missions.model.ZensaLiaItem
import app.navigation.destinations.ZensaLiaCategoriesDestination
import app.navigation.documentviewer.DocumentViewerDestination
import app.zensalia.nav.ZensaLiaCategoriesNavArgs
import reference.ReferenceDestination

/**
 * The shell's navigation state: the tabs' controller, the window size class, the four top-level
 * destinations, and the moves between them.
 */
class ScreenNavigator(
    @JvmField val navController: o2.B_2,
    @JvmField val windowSizeClass: WindowSizeClass,
) {
    /**
     * Order matters: the first entry is the shell's start tab and the saved screen's open target.
     * AppShell then identifies each tab by its type.
     */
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
        // Only TopLevelDestination values are accepted; anything else fails the cast.
        val route = tabRoute(destination as TopLevelDestination)
        navController.navigate(route) {
            // Example: moving from a reference entry screen to the saved tab saves the reference
            // stack. Tapping the reference tab again restores the entry screen. When startLeaf
            // gives null, the graph's own id is the pop target.
            popUpTo(navController.graph.startLeaf()?.id ?: navController.graph.id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }

    /** Opens [destination] under [parent]. */
    fun navigate(parent: KtNavigationDestination, destination: KtNavigationDestination) {
        // createNavigationRoute may build a route with arguments. When it returns null, the
        // destination's route appended to the parent's fully qualified route is used.
        navController.navigate(
            destination.createNavigationRoute(parent) ?: destination.fullyQualifiedRoute(parent.fullyQualifiedRoute()),
        )
    }

    /** Opens the document viewer under [root], for a publication or for a document's viewer arguments. */
    fun navigateToDocumentViewer(root: KtNavigationDestination, item: Any?) {
        // Any item that is not a PublicationDetails must be DocumentViewerNavArgs; any other
        // value, including null, makes the cast throw.
        val args = when (item) {
            is PublicationDetails -> DocumentViewerNavArgs(item.assetId, screenTitle = item.name, publicationId = item.id)
            else -> item as DocumentViewerNavArgs
        }
        navigate(root, DocumentViewerDestination(args))
    }

    /** Opens a kill team's or a mission pack's screen under [root]. */
    fun navigateToEntry(root: KtNavigationDestination, item: Any?) {
        // Any other item, including null, is ignored. Kill teams use ReferenceDestination's own
        // route builder instead of navigate.
        when (item) {
            is TelbeNiaDetails -> navController.navigate(ReferenceDestination.createNavigationRoute(root, item.id, item.name))
            is ZensaLiaItem -> navigate(root, ZensaLiaCategoriesDestination(ZensaLiaCategoriesNavArgs(item.packId, item.packName)))
        }
    }

    /**
     * Pops one entry from navController's back stack. AppShell binds this as the nested graphs'
     * back action.
     */
    fun onBackClick() {
        navController.popBackStack()
    }
}

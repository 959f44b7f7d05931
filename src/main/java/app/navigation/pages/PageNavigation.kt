package app.navigation.pages

import app.bookmarks.BookmarkModifiers
import app.compose.ComposableLambda
import app.navigation.GraphBuilder
import app.navigation.destinations.PageDestinations
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination
import com.google.android.gms.internal.play_billing.ComposableDestinations
import com.pspdfkit.internal.views.page.DispatchingFunction

/**
 * Registers the page destination below the given parent destination.
 */
object PageNavigation {
    /**
     * Static for Java callers; the route is nested under the parent's fully qualified route.
     */
    @JvmStatic
    fun addPageDestination(scope: GraphBuilder, onBackClick: () -> Unit, onNavigate: (() -> Unit)?, parent: KtNavigationDestination) {
        val destination = PageDestinations.page
        val fq = destination.fullyQualifiedRoute(parent.fullyQualifiedRoute())
        // Argument order and names must match the keys read back from the entry, such as
        // "pageIndex" in PageComposable.
        val aListOf = listOf(
            BookmarkModifiers.namedArgument("assetId", DispatchingFunction(15)),
            BookmarkModifiers.namedArgument("pageIndex", DispatchingFunction(16)),
            BookmarkModifiers.namedArgument("screenTitleArg", DispatchingFunction(17)),
            BookmarkModifiers.namedArgument("publicationIdArg", DispatchingFunction(18))
        )
        // Kind 0 selects the page screen rather than the action screen.
        val pageComposable = PageComposable(onBackClick, onNavigate, 0)
        // The integer passed with the lambda keys it for composition and must stay stable for the
        // destination.
        ComposableDestinations.addComposable(scope, fq, aListOf, ComposableLambda(-901750736, pageComposable, true), 252)
    }
}

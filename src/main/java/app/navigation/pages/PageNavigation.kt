/*
 * Adds the page destination to a graph builder. Its route is qualified under the parent's full
 * route, and it carries the assetId, pageIndex, screenTitleArg and publicationIdArg arguments. A
 * PageComposable renders it.
 */
package app.navigation.pages

import e1.n_2
import h0.a_2 as ComposableLambda
import o2.z_2 as GraphBuilder
import app.navigation.destinations.PageDestinations
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination
import com.google.android.gms.internal.play_billing.e0_2
import com.pspdfkit.internal.views.page.DispatchingFunction

/**
 * Registers the page destination below the given parent destination.
 */
object PageNavigation {
    @JvmStatic
    fun addPageDestination(scope: GraphBuilder, onBackClick: () -> Unit, onNavigate: (() -> Unit)?, parent: KtNavigationDestination) {
        val destination = PageDestinations.page
        val fq = destination.fullyQualifiedRoute(parent.fullyQualifiedRoute())
        // The "pageIndex" name here must match the key PageComposable reads from the entry's
        // arguments, or the index falls back to 0.
        val aListOf = listOf(
            n_2.w("assetId", DispatchingFunction(15)),
            n_2.w("pageIndex", DispatchingFunction(16)),
            n_2.w("screenTitleArg", DispatchingFunction(17)),
            n_2.w("publicationIdArg", DispatchingFunction(18))
        )
        // Kind 0 makes PageComposable render PageScreen rather than ActionScreen.
        val pageComposable = PageComposable(onBackClick, onNavigate, 0)
        e0_2.k(scope, fq, aListOf, ComposableLambda(-901750736, pageComposable, true), 252)
    }
}

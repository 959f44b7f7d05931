/*
 * Adds destinations to a navigation graph builder when invoked: a root screen, a detail route
 * built from the root's fully qualified route with two named arguments, and the page destinations
 * added by PageNavigation. routeKind picks the root and detail objects, the argument names, the
 * root composable and the integers passed along. Both branches register in the same order. The
 * constructor's function values are cast to ItemNavigator or RootNavigator only inside invoke, so
 * a value of another type throws ClassCastException when the graph is built, not when this object
 * is constructed.
 */
package app.navigation.routes

import callbacks.ItemNavigator
import callbacks.RootNavigator
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination
import com.google.android.gms.internal.play_billing.e0_2
import com.pspdfkit.internal.views.page.E_2
import e1.n_2
import h0.a_2
import app.navigation.destinations.ZensaLiaCategoriesDestination
import missionpacks.MissionPacksRootDestination
import o2.z_2
import reference.ReferenceDestination
import reference.ReferenceRootDestination
import app.navigation.pages.ContentComposable
import app.navigation.pages.PageNavigation
import app.navigation.pages.ScreenComposable

/**
 * Registers the "mission packs" or "reference" [KtNavigationDestination] graph: its root screen,
 * a detail route with its arguments and the page destinations. [routeKind] 0 = mission packs,
 * any other value = reference.
 */
class NavigationRouteBuilder(
    val onBackClick: () -> Unit,
    val navigateToDocumentViewer: Function1<*, *>,
    val navigateToRootRoute: () -> Unit,
    val screenBuilder: Function1<*, *>,
    val routeKind: Int,
) : (z_2) -> Unit {
    /**
     * Each branch makes three registrations on navGraphBuilder in a fixed order: root, detail
     * route, then pages.
     */
    override fun invoke(navGraphBuilder: z_2) {
        when (routeKind) {
            0 -> {
                val root = MissionPacksRootDestination
                // The root route passes null where the detail route passes its argument list, and
                // its composable gets screenBuilder cast to ItemNavigator together with 1.
                e0_2.k(
                    navGraphBuilder,
                    root.fullyQualifiedDestination(),
                    null,
                    a_2(1_288_826_704, ScreenComposable(screenBuilder as ItemNavigator, 1), true),
                    254,
                )
                // The two callbacks are cast to ItemNavigator and RootNavigator only for
                // ContentComposable below; navigateToRootRoute itself goes uncast to
                // PageNavigation.
                val onViewer = navigateToDocumentViewer
                val onRoot = navigateToRootRoute
                // The detail route is built from the root's fully qualified route and declares
                // zensaLiaId and screenTitleArg.
                e0_2.k(
                    navGraphBuilder,
                    ZensaLiaCategoriesDestination.fullyQualifiedRoute(
                        root.fullyQualifiedRoute(),
                    ),
                    listOf(
                        n_2.w(
                            "zensaLiaId",
                            E_2(21),
                        ),
                        n_2.w(
                            "screenTitleArg",
                            E_2(22),
                        ),
                    ),
                    a_2(
                        -142_076_485,
                        ContentComposable(
                            onBackClick,
                            onViewer as ItemNavigator,
                            onRoot as RootNavigator,
                            1,
                        ),
                        true,
                    ),
                    252,
                )
                // Pages are registered last, against the root object itself, and reuse the same
                // back and root callbacks as the detail route.
                PageNavigation.addPageDestination(
                    navGraphBuilder,
                    onBackClick,
                    navigateToRootRoute,
                    root,
                )
            }
            else -> {
                // The reference branch mirrors the mission packs order, using
                // ReferenceRootDestination and ReferenceDestination instead.
                val ref = ReferenceRootDestination
                // Unlike the mission packs root, this root draws ComposableRouteContent kind 0,
                // with navigateToDocumentViewer as content and screenBuilder as argument. Both are
                // cast to ItemNavigator here, and branch 0 later casts them again to one-argument
                // functions.
                e0_2.k(
                    navGraphBuilder,
                    ref.fullyQualifiedDestination(),
                    null,
                    a_2(
                        -1_627_506_702,
                        ComposableRouteContent(
                            navigateToDocumentViewer as ItemNavigator,
                            screenBuilder as ItemNavigator,
                            0,
                        ),
                        true,
                    ),
                    254,
                )
                val onViewer = navigateToDocumentViewer
                val onRoot = navigateToRootRoute
                // Detail route under the reference root with telbeNiaId and screenTitleArg;
                // ContentComposable gets 0 where the mission packs branch passes 1.
                e0_2.k(
                    navGraphBuilder,
                    ReferenceDestination.fullyQualifiedRoute(
                        ref.fullyQualifiedRoute(),
                    ),
                    listOf(
                        n_2.w(
                            "telbeNiaId",
                            E_2(19),
                        ),
                        n_2.w(
                            "screenTitleArg",
                            E_2(20),
                        ),
                    ),
                    a_2(
                        1_420_877_515,
                        ContentComposable(
                            onBackClick,
                            onViewer as ItemNavigator,
                            onRoot as RootNavigator,
                            0,
                        ),
                        true,
                    ),
                    252,
                )
                // Passing ref ties these pages to the reference root, just as root does in the
                // mission packs branch.
                PageNavigation.addPageDestination(
                    navGraphBuilder,
                    onBackClick,
                    navigateToRootRoute,
                    ref,
                )
            }
        }
    }
}

/*
 * Fills the receiver p1 with list items or graph destinations, and the kind fixed at construction
 * decides how the untyped fields are read. Kind 0 lists seasons that have mission packs, and adds
 * a season's packs right after its row only when its id is in the list held by callback. Kind 1
 * lists publications and kill teams from RootReferenceItems. Any other kind registers two routes
 * on a graph. In kinds 0 and 1 items go in call order: header, then an item built from
 * itemContentLambda, then the data rows.
 */
package app.assets.ui

import G.x_2

import Z.a0_2

import app.ui.PaddedItem
import app.config.AppConfig
import app.launch.LaunchCallbacks
import app.launch.LaunchViewModel
import app.launch.ui.LaunchContentLambda
import app.lists.Assertions
import app.missions.model.ZensaLiaSeason
import app.navigation.NavContentLambda
import app.navigation.routes.AppScreen
import app.navigation.routes.Navigator
import app.reference.ui.ReferenceItemsLambda
import app.reference.ui.ReferenceViewModel
import app.ui.lazy.LazyListExtensions

import com.melvoto.kt3.domainmodel.reference.model.RootReferenceItems
import com.google.android.gms.internal.play_billing.e0_2

import o2.z_2

import s0.u_2

import ui.theme.Dimens

// Builds list or navigation content, selected by [kind].
class ScreenContent(
    val data: Any?,
    val dependencies: Any?,
    val state: Any?,
    val callback: Any?,
    val onItemSelected: Function<*>,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Reference-list constructor that fixes kind to 1 and types the fields; it takes
     * onItemSelected before callback but forwards each to the primary parameter of the same name,
     * so neither changes role.
     */
    constructor(
        data: RootReferenceItems,
        dependencies: ReferenceViewModel,
        state: a0_2<*>,
        onItemSelected: (Any?) -> Any?,
        callback: (Any?) -> Any?
    ) : this(data, dependencies, state, callback, onItemSelected, 1)

    override fun invoke(p1: Any?): Any? {
        // Fields are cast with as only when invoke runs, so fields that do not match the kind
        // throw ClassCastException here and not at construction.
        when (kind) {
            0 -> {
                val listScope = p1 as x_2
                x_2.b(
                    listScope,
                    ScreenLambdas.headerItem
                )
                val listState = state as a0_2<*>
                val stateHolder = dependencies as MissionPacksState
                // The same dependencies object goes both to itemContentLambda and to every
                // referenceItems call below.
                val item = itemContentLambda(
                    0,
                    stateHolder,
                    listState
                )
                LazyListExtensions.itemWithMaxWidth(
                    listScope,
                    null,
                    null,
                    h0.a_2(
                        874203721,
                        item,
                        true
                    ),
                    31
                )
                val seasons = data as List<ZensaLiaSeason>
                // The any test only chooses between season rows and the single emptyItem; for
                // seasons A with two packs and B with none, the filter keeps A alone, so only A
                // gets a row.
                if (seasons.any { it.missionPacks.isNotEmpty() }) {
                    for (elem in
                      seasons.filter { it.missionPacks.isNotEmpty() }) {
                        val padding = androidx.compose.foundation.layout.c_2.a(
                            1,
                            0.0f,
                            Dimens.screenPadding
                        )
                        // callback must be a state whose value is a List of season ids; it is read
                        // again for each season.
                        val expanded = callback as a0_2<*>
                        LazyListExtensions.itemWithMaxWidth(
                            listScope,
                            null,
                            padding,
                            h0.a_2(
                                -315126138,
                                itemContentLambda(
                                    1,
                                    elem,
                                    expanded
                                ),
                                true
                            ),
                            23
                        )
                        // Packs are added straight after their season's row, so if A's id is in
                        // the list, A's packs sit between A and the next season. Mapper kind 0
                        // turns a clicked pack into a ZensaLiaRoute for onItemSelected.
                        if ((expanded.value as List<*>).contains(elem.id)) {
                            Assertions.referenceItems(
                                listScope,
                                elem.missionPacks,
                                stateHolder,
                                ItemClickMapper(
                                    0,
                                    onItemSelected as (Any?) -> Any?
                                )
                            )
                        }
                    }
                } else {
                    LazyListExtensions.itemWithMaxWidth(
                        listScope,
                        null,
                        null,
                        ScreenLambdas.emptyItem,
                        31
                    )
                }
            }
            1 -> {
                val listScope = p1 as x_2
                x_2.b(
                    listScope,
                    ReferenceItemsLambda.headerItem
                )
                val listState = state as a0_2<*>
                // In this kind dependencies must be a ReferenceViewModel and data a
                // RootReferenceItems.
                val stateHolder2 = dependencies as ReferenceViewModel
                val item1 = itemContentLambda(
                    2,
                    stateHolder2,
                    listState
                )
                LazyListExtensions.itemWithMaxWidth(
                    listScope,
                    null,
                    null,
                    h0.a_2(
                        1598902631,
                        item1,
                        true
                    ),
                    31
                )
                val g = data as RootReferenceItems
                // The empty item appears only when both lists are empty; the two referenceItems
                // calls below still run either way.
                if (g.publications.isEmpty() && g.killTeams.isEmpty()) {
                    LazyListExtensions.itemWithMaxWidth(
                        listScope,
                        null,
                        null,
                        ReferenceItemsLambda.emptyItem,
                        31
                    )
                }
                val publications = g.publications
                val padding = Dimens.screenPadding
                // Publications use mapper kind 1, so a click reaches onItemSelected only for a
                // PublicationDetails whose assetId is not null.
                Assertions.referenceItems(
                    listScope,
                    publications,
                    stateHolder2,
                    ItemClickMapper(
                        1,
                        onItemSelected as (Any?) -> Any?
                    )
                )
                // A PaddedItem spacer with itemSpacing on two sides is added between the two
                // sections only when there is at least one publication.
                if (g.publications.isNotEmpty()) {
                    val spacing = Dimens.itemSpacing
                    x_2.b(
                        listScope,
                        h0.a_2(
                            1942102240,
                            PaddedItem(
                                spacing,
                                spacing,
                                1f,
                                2f,
                                u_2.e
                            ),
                            true
                        )
                    )
                }
                val killTeams = g.killTeams
                // Kill teams use mapper kind 2 with callback, not onItemSelected, so the two
                // sections report clicks to different functions.
                Assertions.referenceItems(
                    listScope,
                    killTeams,
                    stateHolder2,
                    ItemClickMapper(
                        2,
                        callback as (Any?) -> Any?
                    )
                )
            }
            else -> {
                // For the graph kind, p1 must be a z_2 and the fields are read as LaunchViewModel,
                // Navigator, AppConfig and LaunchCallbacks.
                val navGraph = p1 as z_2
                val screen = AppScreen.LaunchFlowScreen
                val config = state as AppConfig
                val launchCallbacks = callback as LaunchCallbacks
                val launchViewModel = data as LaunchViewModel
                val navigator = dependencies as Navigator
                val launchContent = LaunchContentLambda(
                    launchViewModel,
                    navigator,
                    config,
                    launchCallbacks,
                    3
                )
                // The launch-flow route is registered before the application route, each with its
                // content wrapped in h0.a_2 under its own fixed key.
                e0_2.k(
                    navGraph,
                    screen.route,
                    null,
                    h0.a_2(
                        -1485992165,
                        launchContent,
                        true
                    ),
                    254
                )
                // onItemSelected must already be an h0.a_2 here rather than a plain function, and
                // it goes to NavContentLambda with the navigator.
                val button = onItemSelected as h0.a_2
                val navContent = NavContentLambda(
                    button,
                    navigator,
                    2
                )
                e0_2.k(
                    navGraph,
                    AppScreen.Application.route,
                    null,
                    h0.a_2(
                        748115410,
                        navContent,
                        true
                    ),
                    254
                )
            }
        }
        // All work is done on the receiver through the calls above; the result is always Unit.
        return Unit
    }
}

/*
 * Packs thirteen numbered callbacks and a fallback into one function object: invoke switches on
 * ordinal and casts the argument and the captured first, second and third values to that branch's
 * types, so a mismatched pairing surfaces only when invoked, typically as ClassCastException.
 * Branches cover a lifecycle observer tied to effect disposal, lazy-list builders, event routing,
 * a bookmark callback and static-helper delegation. Ordinal 9 lays out a navigation graph and
 * creates instances with ordinals 10 and 11 that later fill the detail and list sections. Any
 * ordinal outside 0 to 12 runs a prepared query in two passes and groups rows into nested maps.
 */
package app.pdf.ui

import actions.SelectItemAction
import actions.ViewModelAction

import android.app.Activity
import android.content.Context

import androidx.collection.ArrayMap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.sqlite.SQLiteConnection

import app.data.dao.AssetQueryDao

import com.melvoto.kt3.data.database.entity.ZensaLiaEntity
import com.melvoto.kt3.data.database.entity.SeasonEntity
import com.melvoto.kt3.domainmodel.reference.model.TelbeNiaCategories
import com.google.android.gms.internal.play_billing.e0_2
import com.pspdfkit.bookmarks.Bookmark

import components.listItem
import composables.ListComposables
import contenttypes.ItemContentTypeLambda
import detailsection.DetailPageDestination
import detailsection.DetailSectionDestination
import events.CallbackEvent
import events.IgnoredEvent
import events.PrimaryEvent
import events.SecondaryEvent
import events.TertiaryEvent
import extrasection.ExtraSectionDestination
import graphs.SectionGraphBuilder
import graphs.SectionScreenContent
import lifecycle.ActivityLifecycleObserver
import listitems.ItemContentLambda
import listsection.ListSectionDestination
import missions.MissionPackGroup
import relations.AssetEntity
import relations.MissionPackWithRelations
import routing.NavigateWithArgument
import routing.NavigateWithoutArgument
import rows.SelectableRowContent
import screens.BackOnlyContent
import screens.SectionEntryContent
import screens.addSectionScreens
import selection.SelectionViewModel
import startsection.StartSectionDestination
import theme.Dimens
import viewmodels.SectionViewModel

// Each ordinal is a separate lambda; what the captured values hold depends on the ordinal.
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val ordinal: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : (Any?) -> Any? {
    /**
     * Most branches return Unit; branch 0 returns the DisposableEffectResult from onDispose,
     * branches 6 to 8 return whatever their helper returns, and the fallback returns the grouped
     * map.
     */
    override fun invoke(arg: Any?): Any? {
        return when (ordinal) {
            0 -> {
                // Used as a DisposableEffect body: the observer is added when the effect starts
                // and removed when it is disposed, so it never outlives the composition.
                val scope = arg as DisposableEffectScope
                val activity = second as Activity
                val callbacks = third as Y.b_2
                // One observer instance is built per effect run and the same instance is removed
                // in onDispose; removing a freshly built one there would leave this one attached.
                val observer = ActivityLifecycleObserver(1, activity, callbacks)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // onDispose is the last expression, so its DisposableEffectResult becomes the
                // branch's result, which DisposableEffect needs.
                scope.onDispose { owner.lifecycle.removeObserver(observer) }
            }
            1 -> {
                val scope = arg as LazyListScope
                val group = first as MissionPackGroup
                // The header item is emitted before the packs, so it always sits at index 0; with
                // an empty pack list only the header appears.
                val header = HeaderContentLambda(3, group)
                scope.item(content = composableLambdaInstance(1425318248, true, header) as @Composable LazyItemScope.() -> Unit)
                val packs = group.packs
                val padding = Dimens.listContentPadding
                val size = packs.size
                val contentType = ItemContentTypeLambda(1, packs)
                // Captured order here is group, context, click handler; a different order fails at
                // these casts.
                val context = second as Context
                val onItemClick = third as (Any?) -> Any?
                val content = ItemContentLambda(padding, packs, context, onItemClick, 0)
                // A null key makes the lazy list key each item by position, and size fixes the
                // indices the content lambda gets, e.g. three packs give indices 0, 1 and 2.
                scope.items(size, null, contentType, composableLambdaInstance(344629024, true, content) as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
            2 -> {
                val event = arg as CallbackEvent
                // Each event goes to the handler captured for its kind; a null handler turns that
                // event into a no-op through the safe call, e.g. a SecondaryEvent with second null
                // does nothing, and IgnoredEvent reaches no handler.
                when (event) {
                    is PrimaryEvent -> (first as ((CallbackEvent) -> Unit)?)?.invoke(event)
                    is SecondaryEvent -> (second as ((CallbackEvent) -> Unit)?)?.invoke(event)
                    is TertiaryEvent -> (third as ((CallbackEvent) -> Unit)?)?.invoke(event)
                    is IgnoredEvent -> {}
                }
                // Handler results are discarded, so this branch always yields Unit.
                Unit
            }
            3 -> {
                val scope = arg as LazyListScope
                // The list state is read once when the lambda runs; each pair is a name and its
                // count, one row is emitted per pair in list order, and an empty list emits no
                // rows.
                for (entry in (first as State<List<Pair<String, Int>>>).value) {
                    val name = entry.first
                    val count = entry.second
                    // A row counts as selected only when the current selection equals its name; a
                    // null selection matches no row, since the names are non-null strings.
                    val selected = (second as State<String?>).value == name
                    val viewModel = third as SelectionViewModel
                    // Each row gets its own click action bound to the view model and to that row's
                    // name.
                    val onClick = SelectItemAction(5, viewModel, name)
                    val modifier = Modifier.clickable(onClick = onClick)
                    val padding = PaddingValues(vertical = Dimens.itemVerticalPadding)
                    // Row content sees only the count and the selected flag; the name reaches the
                    // row only through its click action.
                    val content = SelectableRowContent(count, selected)
                    scope.listItem(modifier = modifier, contentPadding = padding, content = composableLambdaInstance(-1723751005, true, content))
                }
                Unit
            }
            4 -> {
                val scope = arg as LazyListScope
                val telbeNiaCategories = first as TelbeNiaCategories
                // Same layout as ordinal 1 but for categories: a header built from the whole
                // object, then one item per category, keyed by position.
                val header = HeaderContentLambda(5, telbeNiaCategories)
                scope.item(content = composableLambdaInstance(1162797873, true, header) as @Composable LazyItemScope.() -> Unit)
                val categories = telbeNiaCategories.categories
                val padding = Dimens.listContentPadding
                val size = categories.size
                val contentType = ItemContentTypeLambda(2, categories)
                val context = second as Context
                val onItemClick = third as (Any?) -> Any?
                val content = ItemContentLambda(padding, categories, context, onItemClick, 1)
                scope.items(size, null, contentType, composableLambdaInstance(344629024, true, content) as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
            5 -> {
                val scope = arg as LazyListScope
                // Unlike ordinals 1 and 4, the leading row is a fixed composable, and the entries
                // come straight from first rather than from a wrapper object.
                scope.listItem(content = ListComposables.leadingItem)
                val padding = Dimens.listContentPadding
                val entries = first as List<Any?>
                val size = entries.size
                val contentType = ItemContentTypeLambda(3, entries)
                val context = second as Context
                val onItemClick = third as (Any?) -> Any?
                val content = ItemContentLambda(padding, entries, context, onItemClick, 2)
                scope.items(size, null, contentType, composableLambdaInstance(344629024, true, content) as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
            // Ordinals 6 to 8 forward to a static helper, passing first, second and third in that
            // order and the invoke argument last.
            6 -> {
                val state = third as Z.Y_2
                val context = arg as Context
                com.pspdfkit.internal.ui.dialog.signatures.composables.c_2.i(
                    first as com.pspdfkit.internal.ui.dialog.signatures.c_2,
                    second as com.pspdfkit.internal.ui.dialog.signatures.l.b_2, state, context)
            }
            7 -> {
                val onItem = third as (Any?) -> Any?
                val scope = arg as LazyListScope
                com.pspdfkit.internal.ui.dialog.signatures.composables.j_2.c(first as List<Any?>, second as j0.p_2, onItem, scope)
            }
            8 -> {
                val handler = third as com.pspdfkit.internal.views.page.handler.i_2
                val model = arg as com.pspdfkit.internal.contentediting.models.w_2
                com.pspdfkit.internal.views.page.handler.i_2.b(
                    first as com.pspdfkit.internal.contentediting.models.g_2,
                    second as String, handler, model)
            }
            9 -> {
                // Builds four sections on one NavGraphBuilder in the order start, detail, list,
                // extra; every navigation wrapper shares the single captured navigate function and
                // differs only by its number and whether it carries an argument.
                val builder = arg as NavGraphBuilder
                val navigate = second as (Any?, Any?) -> Any?
                val startGraphItemNavigation = NavigateWithArgument(navigate, 3)
                val startGraphOtherItemNavigation = NavigateWithArgument(navigate, 4)
                val startGraphNavigation = NavigateWithoutArgument(navigate, 2)
                val onBackClick = first as () -> Unit
                val startSection = StartSectionDestination
                val startRoute = startSection.fullyQualifiedRoute()
                // Start and extra both use SectionGraphBuilder and differ only in its trailing
                // number, 1 here and 0 for extra, and in which wrappers they receive.
                e0_2.B(builder, startSection.fullyQualifiedDestination(), startRoute,
                    SectionGraphBuilder(onBackClick, startGraphOtherItemNavigation, startGraphNavigation, startGraphItemNavigation, 1))
                val viewModel = third as SectionViewModel
                // Detail and list get their nested graph from a new DispatchLambda with ordinal 10
                // or 11; those branches read first, second and third by position, so the order of
                // arguments passed here must match their casts.
                val detailEntryAction = ViewModelAction(9, viewModel)
                val detailGraphNavigation = NavigateWithoutArgument(navigate, 3)
                val detailSection = DetailSectionDestination
                val detailRoute = detailSection.fullyQualifiedRoute()
                e0_2.B(builder, detailSection.fullyQualifiedDestination(), detailRoute,
                    DispatchLambda(10, onBackClick, detailEntryAction, detailGraphNavigation))
                // For the list section, second is the no-argument wrapper, which branch 11 casts
                // to () -> Unit, and third is the item wrapper, cast to NavigateWithArgument.
                val listGraphItemNavigation = NavigateWithArgument(navigate, 0)
                val listGraphNavigation = NavigateWithoutArgument(navigate, 0)
                val listSection = ListSectionDestination
                val listRoute = listSection.fullyQualifiedRoute()
                e0_2.B(builder, listSection.fullyQualifiedDestination(), listRoute,
                    DispatchLambda(11, onBackClick, listGraphNavigation, listGraphItemNavigation))
                val extraGraphItemNavigation = NavigateWithArgument(navigate, 1)
                val extraGraphOtherItemNavigation = NavigateWithArgument(navigate, 2)
                val extraGraphNavigation = NavigateWithoutArgument(navigate, 1)
                val extraSection = ExtraSectionDestination
                val extraRoute = extraSection.fullyQualifiedRoute()
                e0_2.B(builder, extraSection.fullyQualifiedDestination(), extraRoute,
                    SectionGraphBuilder(onBackClick, extraGraphOtherItemNavigation, extraGraphNavigation, extraGraphItemNavigation, 0))
                Unit
            }
            10 -> {
                val builder = arg as NavGraphBuilder
                val detailSection = DetailSectionDestination
                // Runs when the detail section's nested graph is built: adds the section's own
                // destination, then a page route derived from the detail route.
                val startDestination = detailSection.fullyQualifiedDestination()
                val entryAction = second as ViewModelAction
                val navigation = third as NavigateWithoutArgument
                val entryContent = SectionEntryContent(entryAction, navigation, 1)
                // The entry screen receives the view-model action and the detail navigation that
                // branch 9 captured.
                e0_2.k(builder, startDestination, null, composableLambdaInstance(1365131008, true, entryContent), 254)
                val onBackClick = first as () -> Unit
                // The page route is built from the detail route, so changing the detail section's
                // route moves this page with it.
                val pageRoute = DetailPageDestination.fullyQualifiedRoute(detailSection.fullyQualifiedRoute())
                // The page receives only the back callback and no forward navigation.
                val pageContent = BackOnlyContent(onBackClick, 0)
                e0_2.k(builder, pageRoute, null, composableLambdaInstance(1934429017, true, pageContent), 254)
                Unit
            }
            11 -> {
                val builder = arg as NavGraphBuilder
                val listSection = ListSectionDestination
                val startDestination = listSection.fullyQualifiedDestination()
                val itemNavigation = third as NavigateWithArgument
                val onBackClick = first as () -> Unit
                // The list section's first screen gets back and item navigation; its remaining
                // screens come from addSectionScreens, which takes the no-argument wrapper as a
                // plain () -> Unit.
                val screenContent = SectionScreenContent(onBackClick, itemNavigation)
                e0_2.k(builder, startDestination, null, composableLambdaInstance(-387538097, true, screenContent), 254)
                // The same onBackClick reaches both the first screen and addSectionScreens.
                addSectionScreens(builder, onBackClick, second as () -> Unit, listSection)
                Unit
            }
            12 -> {
                // The flag in first is cleared before the bookmark check, so it turns false even
                // when no bookmark is held and the string is then dropped.
                val newName = arg as String
                (first as MutableState<Boolean>).value = false
                // The bookmark is read from its state at call time rather than captured, so the
                // callback in third gets whichever bookmark is held when the string arrives.
                val bookmark = (second as MutableState<Bookmark?>).value
                if (bookmark != null) {
                    (third as (Bookmark, String) -> Unit).invoke(bookmark, newName)
                }
                Unit
            }
            else -> {
                // Fallback for every ordinal outside 0 to 12: runs the SQL text in first on the
                // given connection with the ids bound, and returns a map of document id to asset
                // id to MissionPackWithRelations.
                val ids = second as List<String>
                val dao = third as AssetQueryDao
                val _connection = arg as SQLiteConnection
                val _stmt = _connection.prepare(first as String)
                try {
                    // SQLite bind indices start at 1, so ids bind in list order to 1, 2, 3 and so
                    // on; three ids fill placeholders 1 to 3.
                    var _argIndex = 1
                    for (id in ids) {
                        _stmt.bindText(_argIndex, id)
                        _argIndex++
                    }
                    // Columns are located by name once, before stepping, and the same indices
                    // serve both passes.
                    val _cursorIndexOfDocumentId = C0.c_2.j0(_stmt, "documentId")
                    val _cursorIndexOfAssetId = C0.c_2.j0(_stmt, "assetId")
                    val _cursorIndexOfId = C0.c_2.j0(_stmt, "id")
                    val _cursorIndexOfName = C0.c_2.j0(_stmt, "name")
                    val _cursorIndexOfAssetVersion = C0.c_2.j0(_stmt, "assetVersion")
                    val _cursorIndexOfBannerImage = C0.c_2.j0(_stmt, "bannerImage")
                    val _cursorIndexOfDisplayOrder = C0.c_2.j0(_stmt, "displayOrder")
                    val _cursorIndexOfSeasonId = C0.c_2.j0(_stmt, "seasonId")
                    val _cursorIndexOfKillzoneRuleAssetId = C0.c_2.j0(_stmt, "killzoneRuleAssetId")
                    val _cursorIndexOfAdditionalRuleAssetId = C0.c_2.j0(_stmt, "additionalRuleAssetId")
                    val _cursorIndexOfZensaLiaAssetId = C0.c_2.j0(_stmt, "zensaLiaAssetId")
                    val _cursorIndexOfGameSequenceAssetId = C0.c_2.j0(_stmt, "gameSequenceAssetId")
                    val _cursorIndexOfMapKeyAssetId = C0.c_2.j0(_stmt, "mapKeyAssetId")
                    val _cursorIndexOfMissionAssetId = C0.c_2.j0(_stmt, "missionAssetId")
                    val _cursorIndexOfDatacardAssetId = C0.c_2.j0(_stmt, "datacardAssetId")
                    // Each map first holds keys only, with null values until the dao fill calls;
                    // because keys are unique, a season id shared by ten rows appears once.
                    val _collectionSeason = ArrayMap<String, SeasonEntity?>()
                    val _collectionAdditionalRule = ArrayMap<String, AssetEntity?>()
                    val _collectionDatacard = ArrayMap<String, AssetEntity?>()
                    val _collectionGameSequence = ArrayMap<String, AssetEntity?>()
                    val _collectionKillzoneRule = ArrayMap<String, AssetEntity?>()
                    val _collectionMapKey = ArrayMap<String, AssetEntity?>()
                    val _collectionMission = ArrayMap<String, AssetEntity?>()
                    val _collectionZensaLia = ArrayMap<String, AssetEntity?>()
                    // First pass: collect the keys of the related rows.
                    while (_stmt.step()) {
                        // Every row adds its season id, while the asset ids below are added only
                        // when their column is not null.
                        _collectionSeason.put(_stmt.getText(_cursorIndexOfSeasonId), null)
                        val _tmpKey_1 = if (_stmt.isNull(_cursorIndexOfAdditionalRuleAssetId)) null else _stmt.getText(_cursorIndexOfAdditionalRuleAssetId)
                        if (_tmpKey_1 != null) {
                            _collectionAdditionalRule.put(_tmpKey_1, null)
                        }
                        val _tmpKey_2 = if (_stmt.isNull(_cursorIndexOfDatacardAssetId)) null else _stmt.getText(_cursorIndexOfDatacardAssetId)
                        if (_tmpKey_2 != null) {
                            _collectionDatacard.put(_tmpKey_2, null)
                        }
                        val _tmpKey_3 = if (_stmt.isNull(_cursorIndexOfGameSequenceAssetId)) null else _stmt.getText(_cursorIndexOfGameSequenceAssetId)
                        if (_tmpKey_3 != null) {
                            _collectionGameSequence.put(_tmpKey_3, null)
                        }
                        val _tmpKey_4 = if (_stmt.isNull(_cursorIndexOfKillzoneRuleAssetId)) null else _stmt.getText(_cursorIndexOfKillzoneRuleAssetId)
                        if (_tmpKey_4 != null) {
                            _collectionKillzoneRule.put(_tmpKey_4, null)
                        }
                        val _tmpKey_5 = if (_stmt.isNull(_cursorIndexOfMapKeyAssetId)) null else _stmt.getText(_cursorIndexOfMapKeyAssetId)
                        if (_tmpKey_5 != null) {
                            _collectionMapKey.put(_tmpKey_5, null)
                        }
                        val _tmpKey_6 = if (_stmt.isNull(_cursorIndexOfMissionAssetId)) null else _stmt.getText(_cursorIndexOfMissionAssetId)
                        if (_tmpKey_6 != null) {
                            _collectionMission.put(_tmpKey_6, null)
                        }
                        val _tmpKey_7 = if (_stmt.isNull(_cursorIndexOfZensaLiaAssetId)) null else _stmt.getText(_cursorIndexOfZensaLiaAssetId)
                        if (_tmpKey_7 != null) {
                            _collectionZensaLia.put(_tmpKey_7, null)
                        }
                    }
                    // reset rewinds the statement so the second pass reads the same rows again;
                    // bound parameters keep their values across a reset.
                    _stmt.reset()
                    // All related rows are loaded between the two passes, so the second pass does
                    // only map lookups; it expects fillSeasons to give every collected season id a
                    // value, or the error below is raised.
                    dao.fillSeasons(_connection, _collectionSeason)
                    dao.fillAssets(_connection, _collectionAdditionalRule)
                    dao.fillAssets(_connection, _collectionDatacard)
                    dao.fillAssets(_connection, _collectionGameSequence)
                    dao.fillAssets(_connection, _collectionKillzoneRule)
                    dao.fillAssets(_connection, _collectionMapKey)
                    dao.fillAssets(_connection, _collectionMission)
                    dao.fillAssets(_connection, _collectionZensaLia)
                    // Second pass: group the rows by document id, then by asset id.
                    val _result = LinkedHashMap<String, MutableMap<String, MissionPackWithRelations?>>()
                    while (_stmt.step()) {
                        val _tmpKey_8 = _stmt.getText(_cursorIndexOfDocumentId)
                        // A document entry is created before the asset check, so a document whose
                        // rows all lack an asset id maps to an empty inner map.
                        val _tmpMap: MutableMap<String, MissionPackWithRelations?> = if (_result.containsKey(_tmpKey_8)) {
                            _result.getValue(_tmpKey_8)
                        } else {
                            val _tmpMapItem = LinkedHashMap<String, MissionPackWithRelations?>()
                            _result.put(_tmpKey_8, _tmpMapItem)
                            _tmpMapItem
                        }
                        if (_stmt.isNull(_cursorIndexOfAssetId)) {
                            continue
                        }
                        val _tmpKey_9 = _stmt.getText(_cursorIndexOfAssetId)
                        // When every mission-pack column is null, the asset id is mapped to null
                        // instead of to an item.
                        if (_stmt.isNull(_cursorIndexOfId) && _stmt.isNull(_cursorIndexOfName) && _stmt.isNull(_cursorIndexOfAssetVersion) && _stmt.isNull(_cursorIndexOfBannerImage) && _stmt.isNull(_cursorIndexOfDisplayOrder) && _stmt.isNull(_cursorIndexOfSeasonId) && _stmt.isNull(_cursorIndexOfKillzoneRuleAssetId) && _stmt.isNull(_cursorIndexOfAdditionalRuleAssetId) && _stmt.isNull(_cursorIndexOfZensaLiaAssetId) && _stmt.isNull(_cursorIndexOfGameSequenceAssetId) && _stmt.isNull(_cursorIndexOfMapKeyAssetId) && _stmt.isNull(_cursorIndexOfMissionAssetId) && _stmt.isNull(_cursorIndexOfDatacardAssetId)) {
                            _tmpMap.put(_tmpKey_9, null)
                            continue
                        }
                        // The pack is built from the current row; assetVersion and displayOrder
                        // are read as Long and narrowed to Int.
                        val _tmp = ZensaLiaEntity(_stmt.getText(_cursorIndexOfId), _stmt.getText(_cursorIndexOfName), _stmt.getLong(_cursorIndexOfAssetVersion).toInt(), _stmt.getText(_cursorIndexOfBannerImage), _stmt.getLong(_cursorIndexOfDisplayOrder).toInt(), _stmt.getText(_cursorIndexOfSeasonId), if (_stmt.isNull(_cursorIndexOfKillzoneRuleAssetId)) null else _stmt.getText(_cursorIndexOfKillzoneRuleAssetId), if (_stmt.isNull(_cursorIndexOfAdditionalRuleAssetId)) null else _stmt.getText(_cursorIndexOfAdditionalRuleAssetId), if (_stmt.isNull(_cursorIndexOfZensaLiaAssetId)) null else _stmt.getText(_cursorIndexOfZensaLiaAssetId), if (_stmt.isNull(_cursorIndexOfGameSequenceAssetId)) null else _stmt.getText(_cursorIndexOfGameSequenceAssetId), if (_stmt.isNull(_cursorIndexOfMapKeyAssetId)) null else _stmt.getText(_cursorIndexOfMapKeyAssetId), if (_stmt.isNull(_cursorIndexOfMissionAssetId)) null else _stmt.getText(_cursorIndexOfMissionAssetId), if (_stmt.isNull(_cursorIndexOfDatacardAssetId)) null else _stmt.getText(_cursorIndexOfDatacardAssetId))
                        val _tmpSeason: SeasonEntity? = _collectionSeason.get(_stmt.getText(_cursorIndexOfSeasonId))
                        if (_tmpSeason == null) {
                            // Every pack needs a season: if the filled season map has no value for
                            // the id, error() throws IllegalStateException, and the finally block
                            // still closes the statement.
                            error("Relationship item 'season' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'seasonId' and entityColumn named 'id'.")
                        }
                        val _tmpKey_10 = if (_stmt.isNull(_cursorIndexOfAdditionalRuleAssetId)) null else _stmt.getText(_cursorIndexOfAdditionalRuleAssetId)
                        // Optional relations become null either when their id column is null or
                        // when the fill left no value for that id.
                        val _tmpAdditionalRule: AssetEntity? = if (_tmpKey_10 != null) _collectionAdditionalRule.get(_tmpKey_10) else null
                        val _tmpKey_11 = if (_stmt.isNull(_cursorIndexOfDatacardAssetId)) null else _stmt.getText(_cursorIndexOfDatacardAssetId)
                        val _tmpDatacard: AssetEntity? = if (_tmpKey_11 != null) _collectionDatacard.get(_tmpKey_11) else null
                        val _tmpKey_12 = if (_stmt.isNull(_cursorIndexOfGameSequenceAssetId)) null else _stmt.getText(_cursorIndexOfGameSequenceAssetId)
                        val _tmpGameSequence: AssetEntity? = if (_tmpKey_12 != null) _collectionGameSequence.get(_tmpKey_12) else null
                        val _tmpKey_13 = if (_stmt.isNull(_cursorIndexOfKillzoneRuleAssetId)) null else _stmt.getText(_cursorIndexOfKillzoneRuleAssetId)
                        val _tmpKillzoneRule: AssetEntity? = if (_tmpKey_13 != null) _collectionKillzoneRule.get(_tmpKey_13) else null
                        val _tmpKey_14 = if (_stmt.isNull(_cursorIndexOfMapKeyAssetId)) null else _stmt.getText(_cursorIndexOfMapKeyAssetId)
                        val _tmpMapKey: AssetEntity? = if (_tmpKey_14 != null) _collectionMapKey.get(_tmpKey_14) else null
                        val _tmpKey_15 = if (_stmt.isNull(_cursorIndexOfMissionAssetId)) null else _stmt.getText(_cursorIndexOfMissionAssetId)
                        val _tmpMission: AssetEntity? = if (_tmpKey_15 != null) _collectionMission.get(_tmpKey_15) else null
                        val _tmpKey_16 = if (_stmt.isNull(_cursorIndexOfZensaLiaAssetId)) null else _stmt.getText(_cursorIndexOfZensaLiaAssetId)
                        val _tmpZensaLia: AssetEntity? = if (_tmpKey_16 != null) _collectionZensaLia.get(_tmpKey_16) else null
                        val _item = MissionPackWithRelations(_tmp, _tmpSeason, _tmpAdditionalRule, _tmpDatacard, _tmpGameSequence, _tmpKillzoneRule, _tmpMapKey, _tmpMission, _tmpZensaLia)
                        // Only the first row for a given asset id within a document is kept, e.g.
                        // two rows with asset A under document D yield one item built from the
                        // earlier row.
                        if (!_tmpMap.containsKey(_tmpKey_9)) {
                            _tmpMap.put(_tmpKey_9, _item)
                        }
                    }
                    _result
                } finally {
                    // Closing in finally releases the statement whether the branch returns the map
                    // or throws.
                    _stmt.close()
                }
            }
        }
    }
}

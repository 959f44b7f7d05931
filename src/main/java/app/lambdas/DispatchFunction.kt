/*
 * Routes one-argument callbacks through a single class. The constructor fixes an integer kind and
 * a captured target. On each invoke call, the target and the argument are cast to the types that
 * kind expects before the branch acts. The kinds cover navigation pop-up options, view-model
 * coroutine launches, and building and naming serial descriptors. They also cover form element
 * updates, pixel offsets from density or animated state, and a two-pass query that loads kill team
 * rows with seven related asset lookups. The instance holds only the two constructor values, so
 * repeated calls with the same argument take the same branch.
 */
package app.lambdas

import android.content.Context
import androidx.lifecycle.V_2
import animation.AnimatedValue
import app.assets.ui.assetRefresh
import app.assets.ui.AssetViewModel
import builtins.DpUtils
import builtins.SingletonSerializer
import builtins.StringDescriptorHolder
import builtins.TripleSerializer
import collections.EmptyListHolder
import com.melvoto.kt3.data.database.entity.TelbeNiaEntity
import com.pspdfkit.forms.CheckBoxFormElement
import com.pspdfkit.forms.ChoiceFormElement
import com.pspdfkit.forms.FormElement
import com.pspdfkit.forms.RadioButtonFormElement
import com.pspdfkit.ui.settings.components.SettingsComponentsKt
import core.Unit
import coroutines.CoroutineBuildersKt
import app.data.dao.AssetDao
import descriptors.Descriptor
import descriptors.DescriptorImpl
import descriptors.SerialDescriptorBuilder
import descriptors.SerialKinds
import downloads.DownloadItem
import functions.BookmarkCallback
import geometry.Offsets
import input.InputField
import java.io.IOException
import math.Rounding
import app.data.relation.AssetPair
import app.data.relation.TelbeNiaWithAssets as KillTeamWithAssets
import app.nav.ScreenNavigator
import app.reference.ui.ReferenceViewModel
import app.reference.ui.SetShowOnlyCoroutine
import routing.Destination
import routing.NavigationOptions
import routing.ParentLookup
import runtime.PopUpOptions
import runtime.State
import sequences.SequenceUtils
import serialization.BookmarkHost
import db.sqlite.SqlConnection
import db.sqlite.SqlStatement
import store.ArrayKeyedStore
import units.Density
import units.PackedOffset
import util.Helpers

// Single callback type whose behaviour is selected by [kind], applied to [target].
class DispatchFunction(val kind: Int, val target: Any?) : BookmarkCallback {
    /**
     * Chooses a branch by kind. Any value outside 0 to 19, negatives included, falls to the else
     * branch. If the target or argument has the wrong type for the kind, the cast throws
     * ClassCastException before that branch has any effect. Branches that only act return
     * Unit.INSTANCE; the others return a computed value such as a string, an offset or a list.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The branch value is whatever SettingsComponentsKt.a returns for the target and the
        // Context argument.
        0 -> SettingsComponentsKt.a(target as com.pspdfkit.internal.ui.dialog.utils.d_2, p1 as Context)
        1 -> {
            // The argument is the options object being configured, and it is changed in place; the
            // branch itself returns Unit.
            val f: NavigationOptions = p1 as NavigationOptions
            // Pop up to the start destination found by walking the graph's parents.
            f.popUpToId = (SequenceUtils.last(SequenceUtils.generate(
                (target as ScreenNavigator).navController.graph,
                ParentLookup.INSTANCE
            )) as Destination).id
            f.inclusive = false
            // saveState reaches the options only through this local object, so the options end up
            // with saveState true.
            val popUp = PopUpOptions()
            popUp.saveState = true
            f.inclusive = false
            f.saveState = popUp.saveState
            f.launchSingleTop = true
            f.restoreState = true
            Unit.INSTANCE
        }
        2 -> {
            // The Int argument is cast but not used, so the result depends only on the target
            // density. If roundToPx(40) gives 80, the branch returns -80.
            p1 as Int
            -(target as Density).roundToPx(40)
        }
        3 -> {
            val refresh = p1 as Boolean
            val vm: AssetViewModel = target as AssetViewModel
            // launch returns once the coroutine is started, so the refresh runs after this branch
            // has already returned Unit. The boolean argument is captured into the block built by
            // assetRefresh.
            CoroutineBuildersKt.launch(V_2.k(vm), null, null, assetRefresh(vm, refresh), 3)
            Unit.INSTANCE
        }
        4 -> {
            val b: SerialDescriptorBuilder = p1 as SerialDescriptorBuilder
            val l: BookmarkHost = target as BookmarkHost
            // Element order fixes indices: type becomes element 0 and value becomes element 1.
            SerialDescriptorBuilder.element(b, "type", StringDescriptorHolder.DESCRIPTOR)
            // The value element gets a contextual descriptor whose serial name embeds the base
            // class's simple name. For a base class named Shape, the name is
            // kotlinx.serialization.Polymorphic<Shape>.
            SerialDescriptorBuilder.element(b, "value", Helpers.buildDescriptor("kotlinx.serialization.Polymorphic<" + l.baseClass.simpleName() + ">", SerialKinds.CONTEXTUAL, arrayOf<Descriptor>()))
            // Annotations are assigned after the elements are added, so any annotations set on the
            // builder before this call are replaced.
            b.annotations = EmptyListHolder.INSTANCE
            Unit.INSTANCE
        }
        5 -> {
            val index = p1 as Int
            val d: DescriptorImpl = target as DescriptorImpl
            // Formats one element as its name, a colon and the serial name of its descriptor.
            // Element 0 named id with a descriptor named kotlin.String gives "id: kotlin.String".
            // An index outside either list throws.
            d.elementNames[index].toString() + ": " + d.elementDescriptors[index].serialName()

        }
        6 -> {
            // The exception is not examined, so every IOException marks the item as failed in the
            // same way.
            val e = p1 as IOException
            (target as DownloadItem).failed = true
            Unit.INSTANCE
        }
        7 -> {
            val b: SerialDescriptorBuilder = p1 as SerialDescriptorBuilder
            val l: SingletonSerializer = target as SingletonSerializer
            // Only the annotations are set here; this call adds no elements to the descriptor.
            b.annotations = EmptyListHolder.INSTANCE
            Unit.INSTANCE
        }
        8 -> {
            val i = p1 as Int
            val d: DpUtils = target as DpUtils
            // Uses the same format as kind 5, but takes names from the names array and descriptors
            // from elementDescriptor(i).
            d.names[i].toString() + ": " + d.elementDescriptor(i).serialName()

        }
        9 -> {
            val b: SerialDescriptorBuilder = p1 as SerialDescriptorBuilder
            val sls: TripleSerializer<*, *, *> = target as TripleSerializer<*, *, *>
            // Adds three elements with indices 0, 1 and 2 in call order, each using the descriptor
            // of the matching component serializer.
            SerialDescriptorBuilder.element(b, "first", sls.firstSerializer.descriptor)
            SerialDescriptorBuilder.element(b, "second", sls.secondSerializer.descriptor)
            SerialDescriptorBuilder.element(b, "third", sls.thirdSerializer.descriptor)
            Unit.INSTANCE
        }
        10 -> {
            val showOnly = p1 as Boolean
            val vm: ReferenceViewModel = target as ReferenceViewModel
            // Follows the same pattern as kind 3: the boolean is captured into the coroutine body,
            // and the branch returns Unit before SetShowOnlyCoroutine runs.
            CoroutineBuildersKt.launch(V_2.k(vm), null, null, { SetShowOnlyCoroutine(vm, showOnly).run() }, 3)
            Unit.INSTANCE
        }
        11 -> {
            val it: String = p1 as String
            // The new text in the argument is not passed on; only the target is notified.
            InputField.notifyChanged(target as InputField)
            Unit.INSTANCE
        }
        12 -> {
            val f: FormElement = p1 as FormElement
            val r: RadioButtonFormElement = target as RadioButtonFormElement
            // The branch value is whatever this call returns for the radio button target and the
            // argument element.
            com.pspdfkit.internal.forms.b_2.i(r, f)

        }
        13 -> {
            // The index is nullable, so a null argument passes the cast and is handed on as null.
            val index = p1 as Int?
            val c: ChoiceFormElement = target as ChoiceFormElement
            com.pspdfkit.internal.forms.b_2.c(c, index)

        }
        14 -> {
            val f: FormElement = p1 as FormElement
            val c: CheckBoxFormElement = target as CheckBoxFormElement
            // As in kind 12, the branch value is the return value of the call.
            com.pspdfkit.internal.forms.b_2.b(c, f)

        }
        15 -> {
            val visible = p1 as Boolean
            // The visibility flag is passed unchanged, and the call's result becomes the branch
            // value.
            com.pspdfkit.internal.jetpack.compose.a_2.y(target as com.pspdfkit.internal.jetpack.compose.a_2, visible)

        }
        16 -> {
            // The density argument is unused. The offset has x fixed at 0 and y taken from
            // state.value. A state holding 12.7 gives y 12, because Number.toInt drops the
            // fraction; a value that is not a Number throws at the cast.
            val i = p1 as Density
            val state = target as State
            PackedOffset(Offsets.pack(0, (state.value as Number).toInt()))
        }
        17 -> {
            val newSearchTerm = p1 as String
            (target as com.pspdfkit.internal.ui.documentinfo.c_2).a(newSearchTerm)
            Unit.INSTANCE
        }
        18 -> {
            val newSearchTerm = p1 as String
            (target as com.pspdfkit.internal.ui.documentinfo.b_2).a(newSearchTerm)
            Unit.INSTANCE
        }
        19 -> {
            // Loads every kill team together with its related assets.
            val vm: AssetDao = target as AssetDao
            // The connection runs the main query and is also wrapped for each loadAssetEntities
            // call below.
            val _connection: SqlConnection = p1 as SqlConnection
            // The statement is closed on every path by the finally block that ends this branch.
            val _stmt: SqlStatement = _connection.prepare(
                """
        SELECT * 
        FROM kill_team
        """
            )
            try {
                var _columnIndexOfId: Int = -1
                var _columnIndexOfAssetVersion: Int = -1
                var _columnIndexOfBannerImage: Int = -1
                var _columnIndexOfDatacardAssetId: Int = -1
                var _columnIndexOfDisplayOrder: Int = -1
                var _columnIndexOfEquipmentAssetId: Int = -1
                var _columnIndexOfFactionRuleAssetId: Int = -1
                var _columnIndexOfFirefightPloyAssetId: Int = -1
                var _columnIndexOfName: Int = -1
                var _columnIndexOfOperativeSelectionAssetId: Int = -1
                var _columnIndexOfStrategicPloyAssetId: Int = -1
                var _columnIndexOfSupplementaryInformationAssetId: Int = -1
                // Column positions are resolved once, before any row is read, and both loops below
                // reuse them.
                _columnIndexOfId = Helpers.columnIndexOrThrow(_stmt, "id")
                _columnIndexOfAssetVersion = Helpers.columnIndexOrThrow(_stmt, "assetVersion")
                _columnIndexOfBannerImage = Helpers.columnIndexOrThrow(_stmt, "bannerImage")
                _columnIndexOfDatacardAssetId = Helpers.columnIndexOrThrow(_stmt, "datacardAssetId")
                _columnIndexOfDisplayOrder = Helpers.columnIndexOrThrow(_stmt, "displayOrder")
                _columnIndexOfEquipmentAssetId = Helpers.columnIndexOrThrow(_stmt, "equipmentAssetId")
                _columnIndexOfFactionRuleAssetId = Helpers.columnIndexOrThrow(_stmt, "factionRuleAssetId")
                _columnIndexOfFirefightPloyAssetId = Helpers.columnIndexOrThrow(_stmt, "firefightPloyAssetId")
                _columnIndexOfName = Helpers.columnIndexOrThrow(_stmt, "name")
                _columnIndexOfOperativeSelectionAssetId = Helpers.columnIndexOrThrow(_stmt, "operativeSelectionAssetId")
                _columnIndexOfStrategicPloyAssetId = Helpers.columnIndexOrThrow(_stmt, "strategicPloyAssetId")
                _columnIndexOfSupplementaryInformationAssetId =
                    Helpers.columnIndexOrThrow(_stmt, "supplementaryInformationAssetId")
                // There is one store per nullable asset-id column. In order, relationItems to
                // relationItems_6 serve datacard, equipment, faction rule, firefight ploy,
                // operative selection, strategic ploy and supplementary information.
                val relationItems: ArrayKeyedStore<String, AssetPair?> =
                    ArrayKeyedStore(0)
                val relationItems_1: ArrayKeyedStore<String, AssetPair?> =
                    ArrayKeyedStore(0)
                val relationItems_2: ArrayKeyedStore<String, AssetPair?> =
                    ArrayKeyedStore(0)
                val relationItems_3: ArrayKeyedStore<String, AssetPair?> =
                    ArrayKeyedStore(0)
                val relationItems_4: ArrayKeyedStore<String, AssetPair?> =
                    ArrayKeyedStore(0)
                val relationItems_5: ArrayKeyedStore<String, AssetPair?> =
                    ArrayKeyedStore(0)
                val relationItems_6: ArrayKeyedStore<String, AssetPair?> =
                    ArrayKeyedStore(0)
                // The first pass only collects each row's non-null asset ids as keys mapped to
                // null, so the stores hold every id the results will look up. A row with a null id
                // in a column adds nothing to that column's store.
                while (_stmt.step()) {
                    val _tmpKey: String?
                    if ((_stmt.isNull(_columnIndexOfDatacardAssetId))) {
                        _tmpKey = null
                    } else {
                        _tmpKey = _stmt.getString(_columnIndexOfDatacardAssetId)
                    }
                    if (_tmpKey != null) {
                        // Keys here come from the datacard column; the six blocks below repeat
                        // this for their own column and store.
                        relationItems.put(_tmpKey, null)
                    }
                    val _tmpKey_1: String?
                    if ((_stmt.isNull(_columnIndexOfEquipmentAssetId))) {
                        _tmpKey_1 = null
                    } else {
                        _tmpKey_1 = _stmt.getString(_columnIndexOfEquipmentAssetId)
                    }
                    if (_tmpKey_1 != null) {
                        relationItems_1.put(_tmpKey_1, null)
                    }
                    val _tmpKey_2: String?
                    if ((_stmt.isNull(_columnIndexOfFactionRuleAssetId))) {
                        _tmpKey_2 = null
                    } else {
                        _tmpKey_2 = _stmt.getString(_columnIndexOfFactionRuleAssetId)
                    }
                    if (_tmpKey_2 != null) {
                        relationItems_2.put(_tmpKey_2, null)
                    }
                    val _tmpKey_3: String?
                    if ((_stmt.isNull(_columnIndexOfFirefightPloyAssetId))) {
                        _tmpKey_3 = null
                    } else {
                        _tmpKey_3 = _stmt.getString(_columnIndexOfFirefightPloyAssetId)
                    }
                    if (_tmpKey_3 != null) {
                        relationItems_3.put(_tmpKey_3, null)
                    }
                    val _tmpKey_4: String?
                    if ((_stmt.isNull(_columnIndexOfOperativeSelectionAssetId))) {
                        _tmpKey_4 = null
                    } else {
                        _tmpKey_4 = _stmt.getString(_columnIndexOfOperativeSelectionAssetId)
                    }
                    if (_tmpKey_4 != null) {
                        relationItems_4.put(_tmpKey_4, null)
                    }
                    val _tmpKey_5: String?
                    if ((_stmt.isNull(_columnIndexOfStrategicPloyAssetId))) {
                        _tmpKey_5 = null
                    } else {
                        _tmpKey_5 = _stmt.getString(_columnIndexOfStrategicPloyAssetId)
                    }
                    if (_tmpKey_5 != null) {
                        relationItems_5.put(_tmpKey_5, null)
                    }
                    val _tmpKey_6: String?
                    if ((_stmt.isNull(_columnIndexOfSupplementaryInformationAssetId))) {
                        _tmpKey_6 = null
                    } else {
                        _tmpKey_6 = _stmt.getString(_columnIndexOfSupplementaryInformationAssetId)
                    }
                    if (_tmpKey_6 != null) {
                        relationItems_6.put(_tmpKey_6, null)
                    }
                }
                // Rewinds the statement so the second loop reads the same rows again from the
                // first.
                _stmt.reset()
                // Each store is passed to loadAssetEntities together with the connection wrapped
                // by H2.a_2.of. The second pass reads related values back from these same stores,
                // so a key still mapped to null there gives a null relation.
                vm.loadAssetEntities(H2.a_2.of(_connection), relationItems)
                vm.loadAssetEntities(H2.a_2.of(_connection), relationItems_1)
                vm.loadAssetEntities(H2.a_2.of(_connection), relationItems_2)
                vm.loadAssetEntities(H2.a_2.of(_connection), relationItems_3)
                vm.loadAssetEntities(H2.a_2.of(_connection), relationItems_4)
                vm.loadAssetEntities(H2.a_2.of(_connection), relationItems_5)
                vm.loadAssetEntities(H2.a_2.of(_connection), relationItems_6)
                // The second pass builds one result per row, in the order the query returns the
                // rows. An empty table yields an empty list, and the seven loads above then
                // receive empty stores.
                val _result: MutableList<KillTeamWithAssets> = ArrayList()
                while (_stmt.step()) {
                    val _tmpEntity: TelbeNiaEntity
                    val _tmpId: String
                    // id, bannerImage and name are read without null checks, unlike the seven
                    // asset-id columns.
                    _tmpId = _stmt.getString(_columnIndexOfId)
                    val _tmpAssetVersion: Int
                    // Long values are narrowed with toInt, which keeps only the low 32 bits; for
                    // example, 4294967297 would become 1.
                    _tmpAssetVersion = _stmt.getLong(_columnIndexOfAssetVersion).toInt()
                    val _tmpBannerImage: String
                    _tmpBannerImage = _stmt.getString(_columnIndexOfBannerImage)
                    val _tmpDatacardAssetId: String?
                    if ((_stmt.isNull(_columnIndexOfDatacardAssetId))) {
                        _tmpDatacardAssetId = null
                    } else {
                        _tmpDatacardAssetId = _stmt.getString(_columnIndexOfDatacardAssetId)
                    }
                    val _tmpDisplayOrder: Int
                    _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
                    val _tmpEquipmentAssetId: String?
                    if ((_stmt.isNull(_columnIndexOfEquipmentAssetId))) {
                        _tmpEquipmentAssetId = null
                    } else {
                        _tmpEquipmentAssetId = _stmt.getString(_columnIndexOfEquipmentAssetId)
                    }
                    val _tmpFactionRuleAssetId: String?
                    if ((_stmt.isNull(_columnIndexOfFactionRuleAssetId))) {
                        _tmpFactionRuleAssetId = null
                    } else {
                        _tmpFactionRuleAssetId = _stmt.getString(_columnIndexOfFactionRuleAssetId)
                    }
                    val _tmpFirefightPloyAssetId: String?
                    if ((_stmt.isNull(_columnIndexOfFirefightPloyAssetId))) {
                        _tmpFirefightPloyAssetId = null
                    } else {
                        _tmpFirefightPloyAssetId = _stmt.getString(_columnIndexOfFirefightPloyAssetId)
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getString(_columnIndexOfName)
                    val _tmpOperativeSelectionAssetId: String?
                    if ((_stmt.isNull(_columnIndexOfOperativeSelectionAssetId))) {
                        _tmpOperativeSelectionAssetId = null
                    } else {
                        _tmpOperativeSelectionAssetId = _stmt.getString(_columnIndexOfOperativeSelectionAssetId)
                    }
                    val _tmpStrategicPloyAssetId: String?
                    if ((_stmt.isNull(_columnIndexOfStrategicPloyAssetId))) {
                        _tmpStrategicPloyAssetId = null
                    } else {
                        _tmpStrategicPloyAssetId = _stmt.getString(_columnIndexOfStrategicPloyAssetId)
                    }
                    val _tmpSupplementaryInformationAssetId: String?
                    if ((_stmt.isNull(_columnIndexOfSupplementaryInformationAssetId))) {
                        _tmpSupplementaryInformationAssetId = null
                    } else {
                        _tmpSupplementaryInformationAssetId =
                            _stmt.getString(_columnIndexOfSupplementaryInformationAssetId)
                    }
                    // The entity keeps the raw asset ids; the related values are looked up
                    // separately below.
                    _tmpEntity =
                        TelbeNiaEntity(_tmpId,_tmpAssetVersion,_tmpBannerImage,_tmpDatacardAssetId,_tmpDisplayOrder,_tmpEquipmentAssetId,_tmpFactionRuleAssetId,_tmpFirefightPloyAssetId,_tmpName,_tmpOperativeSelectionAssetId,_tmpStrategicPloyAssetId,_tmpSupplementaryInformationAssetId)
                    // Each asset-id column is read again as a lookup key. A null id skips the
                    // store and leaves that relation null.
                    val _tmpKey_7: String?
                    if ((_stmt.isNull(_columnIndexOfDatacardAssetId))) {
                        _tmpKey_7 = null
                    } else {
                        _tmpKey_7 = _stmt.getString(_columnIndexOfDatacardAssetId)
                    }
                    var _tmpDatacard: AssetPair?
                    if (_tmpKey_7 != null) {
                        _tmpDatacard = relationItems.get(_tmpKey_7)
                    } else {
                        _tmpDatacard = null
                    }
                    val _tmpKey_8: String?
                    if ((_stmt.isNull(_columnIndexOfEquipmentAssetId))) {
                        _tmpKey_8 = null
                    } else {
                        _tmpKey_8 = _stmt.getString(_columnIndexOfEquipmentAssetId)
                    }
                    var _tmpEquipment: AssetPair?
                    if (_tmpKey_8 != null) {
                        _tmpEquipment = relationItems_1.get(_tmpKey_8)
                    } else {
                        _tmpEquipment = null
                    }
                    val _tmpKey_9: String?
                    if ((_stmt.isNull(_columnIndexOfFactionRuleAssetId))) {
                        _tmpKey_9 = null
                    } else {
                        _tmpKey_9 = _stmt.getString(_columnIndexOfFactionRuleAssetId)
                    }
                    var _tmpFactionRule: AssetPair?
                    if (_tmpKey_9 != null) {
                        _tmpFactionRule = relationItems_2.get(_tmpKey_9)
                    } else {
                        _tmpFactionRule = null
                    }
                    val _tmpKey_10: String?
                    if ((_stmt.isNull(_columnIndexOfFirefightPloyAssetId))) {
                        _tmpKey_10 = null
                    } else {
                        _tmpKey_10 = _stmt.getString(_columnIndexOfFirefightPloyAssetId)
                    }
                    var _tmpFirefightPloy: AssetPair?
                    if (_tmpKey_10 != null) {
                        _tmpFirefightPloy = relationItems_3.get(_tmpKey_10)
                    } else {
                        _tmpFirefightPloy = null
                    }
                    val _tmpKey_11: String?
                    if ((_stmt.isNull(_columnIndexOfOperativeSelectionAssetId))) {
                        _tmpKey_11 = null
                    } else {
                        _tmpKey_11 = _stmt.getString(_columnIndexOfOperativeSelectionAssetId)
                    }
                    var _tmpOperativeSelection: AssetPair?
                    if (_tmpKey_11 != null) {
                        _tmpOperativeSelection = relationItems_4.get(_tmpKey_11)
                    } else {
                        _tmpOperativeSelection = null
                    }
                    val _tmpKey_12: String?
                    if ((_stmt.isNull(_columnIndexOfStrategicPloyAssetId))) {
                        _tmpKey_12 = null
                    } else {
                        _tmpKey_12 = _stmt.getString(_columnIndexOfStrategicPloyAssetId)
                    }
                    var _tmpStrategicPloy: AssetPair?
                    if (_tmpKey_12 != null) {
                        _tmpStrategicPloy = relationItems_5.get(_tmpKey_12)
                    } else {
                        _tmpStrategicPloy = null
                    }
                    val _tmpKey_13: String?
                    if ((_stmt.isNull(_columnIndexOfSupplementaryInformationAssetId))) {
                        _tmpKey_13 = null
                    } else {
                        _tmpKey_13 = _stmt.getString(_columnIndexOfSupplementaryInformationAssetId)
                    }
                    var _tmpSupplementaryInformation: AssetPair?
                    if (_tmpKey_13 != null) {
                        _tmpSupplementaryInformation = relationItems_6.get(_tmpKey_13)
                    } else {
                        _tmpSupplementaryInformation = null
                    }
                    // Relations are passed in the same fixed order as the stores, datacard first
                    // and supplementary information last.
                    val _item:
                            KillTeamWithAssets =
                            (KillTeamWithAssets(_tmpEntity,_tmpDatacard,_tmpEquipment,_tmpFactionRule,_tmpFirefightPloy,_tmpOperativeSelection,_tmpStrategicPloy,_tmpSupplementaryInformation))
                    _result.add(_item)
                }
                // The list is the branch value. The finally block still closes the statement after
                // the list is produced, and also when any read, cast or load above throws.
                _result
            } finally {
                _stmt.close()
            }
        }
        else -> {
            // The density argument is unused, and x stays 0. y comes from the animated value's
            // current value through Rounding.roundToInt, whereas kind 16 uses plain toInt.
            val i = p1 as Density
            val state = target as AnimatedValue
            val currentValue: Any = state.currentValue()
            PackedOffset(Offsets.pack(0, Rounding.roundToInt((currentValue as Number).toFloat())))
        }
    }
}

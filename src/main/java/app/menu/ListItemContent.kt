/*
 * Supplies four composable bodies behind one four-argument function, chosen by kind: kinds 0, 1
 * and 2 each draw the row for the element at index arg1 of the list in second, and every other
 * kind draws the pack screen. Each row body reads the change flags in arg3 to decide whether it
 * may skip, then emits nested layout nodes through the SlotComposer passed as arg2, resolves a
 * display label through the Context in third, and remembers a click handler built around the
 * callback in fourth. The four constructor values change meaning with kind, so a caller must pair
 * the right values with the kind it passes.
 */
package app.menu

import actions.ActionLambda
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import borders.Borders
import clicks.ClickLambda
import com.google.android.gms.internal.measurement.G0_2
import com.google.android.gms.internal.play_billing.e0_2
import components.ItemSurface
import composeutil.KeyHashes
import config.ScreenOptions
import custom.CustomEntry
import effects.Composables
import effects.Ranges
import entries.ListEntry
import entries.TopLevelEntry
import entries.TypedEntry
import graphics.Colors
import graphics.ShapeDefaults
import labels.LabelLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.ContentPadding
import layout.RowLayout
import layouthelpers.NodeGroups
import locals.DimensionLocals
import material.IconView
import material.TextView
import nav.Navigator
import node.NodeSetters
import packs.PackItem
import res.Painters
import resources.ResourceLookup
import rules.RuleItem
import runtime.ComposerSentinel
import runtime.NodeApplier
import runtime.NodeUpdater
import runtime.SlotComposer
import runtime.Updaters
import screens.ScreenActions
import screens.ScreenState
import theme.Spacing
import ui.theme.TextStyles
import theme.ThemeShapes
import ui.Alignments
import ui.Modifiers
import uilayout.Materializer
import units.Dimension

/**
 * Composable lambda bodies shared by the mission pack screens; [kind] selects which one runs.
 */
class ListItemContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Returns Unit in every branch; the real output is the nodes and groups recorded on the
     * composer. For kinds 0 to 2, arg0 is the value whose change bits feed the skip check, arg1
     * the list index, arg2 the composer and arg3 the incoming change flags; the last branch reads
     * only arg2. In kinds 0 to 2, first must be a ContentPadding, second a List, third a Context
     * and fourth a one-argument function; in the last branch they are the ScreenState, Navigator,
     * ScreenOptions and ScreenActions. A value of the wrong type fails its cast with
     * ClassCastException.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Any kind other than 0, 1 or 2 falls through to the screen branch, so an unexpected kind
        // draws the screen instead of failing.
        when (kind) {
            // Row for a PackItem, titled from its type's string resource unless a custom title
            // replaces it.
            0 -> {
                val index = (arg1 as Number).toInt()
                val composer = arg2 as SlotComposer
                val flags = (arg3 as Number).toInt()
                val dirty: Int
                // The bits with values 2 and 4 describe arg0. When the caller left both clear
                // (flags and 6 is 0), the composer is asked instead: 4 if arg0 changed, 2 if not.
                // When either bit is set, the caller's verdict is kept as is.
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(arg0)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                // The bits 16 and 32 describe the index the same way. Masking with 0x93 keeps
                // those, the arg0 bits, bit 1 and bit 128; the result equals 146 only when arg0 is
                // unchanged (2), the index is unchanged (16), bit 128 came in set and bit 1 is
                // clear. Example: flags 128 with both values unchanged gives 2 or 128 or 16 = 146,
                // so a skipping composer passes over the row; flags 129 gives 147 and the body
                // runs.
                if (((if ((flags and 0x30) == 0) dirty or (if (composer.changedInt(index)) 32 else 16) else dirty) and 0x93) == 146
                    && composer.isSkipping()
                ) {
                    // Skipping leaves this group's earlier output in place without re-emitting any
                    // of its nodes.
                    composer.skipToGroupEnd()
                } else {
                    // Outer box node: its measure policy, composition locals and key hash are
                    // applied to a node that is created on first composition and reused on later
                    // ones.
                    val outerAlignment = Alignments.outer
                    val modifier = Modifiers.none
                    val fill = androidx.compose.foundation.layout.d_2.a
                    composer.startGroup(733328855)
                    val outerPolicy = BoxLayout.boxPolicy(outerAlignment, composer, 6)
                    composer.startGroup(-1323940314)
                    val outerHash = composer.keyHash
                    val outerLocals = composer.currentLocals()
                    val create = NodeSetters.create
                    val outerContent = Materializer.materialize(fill)
                    // Computed once and reused before every node emitted below; with any other
                    // applier type, Updaters.invalidApplier() runs and a NullPointerException is
                    // thrown before a node is started.
                    val validApplier = composer.applier is NodeApplier
                    if (!validApplier) {
                        Updaters.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    // While inserting, a new node is built through the create setter; on
                    // recomposition the existing node is kept and only updated by the setters that
                    // follow.
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    val measurePolicySetter = NodeSetters.measurePolicy
                    // The setters come after startNode and the create-or-reuse step so they act on
                    // the node just entered.
                    Updaters.applySetter(composer, outerPolicy, measurePolicySetter)
                    val localsSetter = NodeSetters.locals
                    Updaters.applySetter(composer, outerLocals, localsSetter)
                    val keyHashSetter = NodeSetters.keyHash
                    // The key hash setter runs only on insert or when the stored hash differs, so
                    // an unchanged node is not rewritten on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        KeyHashes.set(outerHash, composer, outerHash, keyHashSetter)
                    }
                    // Passes the materialized modifier content and an updater for the current node
                    // to NodeGroups.emitContent; the inner box below is emitted after this call
                    // and so nests inside the outer one.
                    NodeGroups.emitContent(0, outerContent, NodeUpdater(composer), composer, 2058660585)
                    // Inner modifier chain: starts from Modifiers.none, takes the item height read
                    // from the DimensionLocals.itemHeight composition local, adds the fill
                    // modifier and ends with the ContentPadding held in first. Reading the local
                    // through consume makes this body depend on it, so a new item height
                    // recomposes the row.
                    val innerModifier = androidx.compose.foundation.layout.c_2.i(
                        androidx.compose.foundation.layout.d_2.n(
                            modifier,
                            0.0f,
                            (composer.consume(DimensionLocals.itemHeight) as Dimension).value,
                            1
                        ).then(fill),
                        first as ContentPadding
                    )
                    // Inner box, aligned with Alignments.inner; its node steps mirror the outer
                    // box and reuse the same create, measure policy, locals and key hash setters.
                    composer.startGroup(733328855)
                    val innerPolicy = BoxLayout.boxPolicy(Alignments.inner, composer, 0)
                    composer.startGroup(-1323940314)
                    val innerHash = composer.keyHash
                    val innerLocals = composer.currentLocals()
                    val innerContent = Materializer.materialize(innerModifier)
                    if (!validApplier) {
                        Updaters.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    Updaters.applySetter(composer, innerPolicy, measurePolicySetter)
                    Updaters.applySetter(composer, innerLocals, localsSetter)
                    if (composer.inserting || composer.rememberedValue() != innerHash) {
                        KeyHashes.set(innerHash, composer, innerHash, keyHashSetter)
                    }
                    NodeGroups.emitContent(0, innerContent, NodeUpdater(composer), composer, 2058660585)
                    // Throws IndexOutOfBoundsException when index lies outside second, and
                    // ClassCastException when the element is not a PackItem.
                    val item = (second as List<*>)[index] as PackItem
                    composer.startGroup(44287903)
                    val nameKey = item.type.nameKey
                    val context = third as Context
                    // The string resource is found by name at run time, using the item type's
                    // nameKey as a resource of type string.
                    val string = context.getString(ResourceLookup.identifierOf(context, nameKey, "string"))
                    // The resolved string is the single argument to the pattern returned by
                    // e0_2.y(); the result is the default title.
                    var title = String.format(e0_2.y(), string)
                    val ordinal = item.type.ordinal
                    // These two item types may carry their own title
                    if (ordinal == 0 || ordinal == 6) {
                        // A null customTitle keeps the formatted title; for every other ordinal
                        // the custom title is never read.
                        val customTitle = item.customTitle()
                        if (customTitle != null) {
                            title = customTitle
                        }
                    }
                    composer.startGroup(-2076746491)
                    val onClick = fourth as Function1<*, *>
                    // The click handler lives in a remembered slot and is rebuilt only when the
                    // callback, the item instance or the title changed, or on first composition
                    // when the slot still holds ComposerSentinel.EMPTY. The checks are joined with
                    // the non-short-circuit or, so all three changed() calls run and record their
                    // values every time.
                    val changed = composer.changed(onClick) or composer.changedInstance(item) or composer.changed(title)
                    var onItemClick = composer.rememberedValue()
                    if (changed || onItemClick === ComposerSentinel.EMPTY) {
                        // Captures the callback, item and title; 1 is the ClickLambda kind this
                        // row passes, while the rule and entry rows pass 2 and 3.
                        onItemClick = ClickLambda(1, onClick, item, title)
                        composer.updateRememberedValue(onItemClick)
                    }
                    val clickAction = onItemClick as Function0<*>
                    // Closes the group opened just before the remembered handler, keeping its
                    // slots grouped apart from the surface below.
                    composer.endGroup(false)
                    // Draws the row surface: Modifiers.none goes through a_2.e carrying
                    // clickAction, then through c_2.n with Spacing.itemGap as the fourth value.
                    // The content is a LabelLambda holding the title, wrapped by
                    // ComposableLambdas.create under a fixed key.
                    ItemSurface.render(
                        androidx.compose.foundation.layout.c_2.n(
                            androidx.compose.foundation.a_2.e(7, null, modifier, clickAction, false),
                            0.0f, 0.0f, 0.0f, Spacing.itemGap, 7
                        ),
                        null, null, null,
                        ComposableLambdas.create(732771378, composer, LabelLambda(title, 2)),
                        composer, 24576, 14
                    )
                    // These calls close, in reverse order, the groups and nodes opened above for
                    // the two boxes; their count must match the starts in this branch.
                    NodeGroups.endGroups(composer, false, false, true, false)
                    NodeGroups.endGroups(composer, false, false, true, false)
                    composer.endGroup(false)
                }
                return Unit
            }
            // Row for a RuleItem: same skip check and two-box layout as kind 0, but the title is
            // the type's string resource used as is, with no formatting and no custom title.
            1 -> {
                val index = (arg1 as Number).toInt()
                val composer = arg2 as SlotComposer
                val flags = (arg3 as Number).toInt()
                val dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(arg0)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if (((if ((flags and 0x30) == 0) dirty or (if (composer.changedInt(index)) 32 else 16) else dirty) and 0x93) == 146
                    && composer.isSkipping()
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val outerAlignment = Alignments.outer
                    val modifier = Modifiers.none
                    val fill = androidx.compose.foundation.layout.d_2.a
                    composer.startGroup(733328855)
                    val outerPolicy = BoxLayout.boxPolicy(outerAlignment, composer, 6)
                    composer.startGroup(-1323940314)
                    val outerHash = composer.keyHash
                    val outerLocals = composer.currentLocals()
                    val create = NodeSetters.create
                    val outerContent = Materializer.materialize(fill)
                    val validApplier = composer.applier is NodeApplier
                    if (!validApplier) {
                        Updaters.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    val measurePolicySetter = NodeSetters.measurePolicy
                    Updaters.applySetter(composer, outerPolicy, measurePolicySetter)
                    val localsSetter = NodeSetters.locals
                    Updaters.applySetter(composer, outerLocals, localsSetter)
                    val keyHashSetter = NodeSetters.keyHash
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        KeyHashes.set(outerHash, composer, outerHash, keyHashSetter)
                    }
                    NodeGroups.emitContent(0, outerContent, NodeUpdater(composer), composer, 2058660585)
                    val innerModifier = androidx.compose.foundation.layout.c_2.i(
                        androidx.compose.foundation.layout.d_2.n(
                            modifier,
                            0.0f,
                            (composer.consume(DimensionLocals.itemHeight) as Dimension).value,
                            1
                        ).then(fill),
                        first as ContentPadding
                    )
                    composer.startGroup(733328855)
                    val innerPolicy = BoxLayout.boxPolicy(Alignments.inner, composer, 0)
                    composer.startGroup(-1323940314)
                    val innerHash = composer.keyHash
                    val innerLocals = composer.currentLocals()
                    val innerContent = Materializer.materialize(innerModifier)
                    if (!validApplier) {
                        Updaters.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    Updaters.applySetter(composer, innerPolicy, measurePolicySetter)
                    Updaters.applySetter(composer, innerLocals, localsSetter)
                    if (composer.inserting || composer.rememberedValue() != innerHash) {
                        KeyHashes.set(innerHash, composer, innerHash, keyHashSetter)
                    }
                    NodeGroups.emitContent(0, innerContent, NodeUpdater(composer), composer, 2058660585)
                    // Same bounds and cast rules as kind 0, except the element must be a RuleItem.
                    val item = (second as List<*>)[index] as RuleItem
                    composer.startGroup(424275986)
                    val nameKey = item.type.nameKey
                    val context = third as Context
                    val string = context.getString(ResourceLookup.identifierOf(context, nameKey, "string"))
                    composer.startGroup(-1094678600)
                    val onClick = fourth as Function1<*, *>
                    // Keys the remembered handler on the callback, the rule item and the resolved
                    // string, with the same three-way check as the pack row.
                    val changed = composer.changed(onClick) or composer.changedInstance(item) or composer.changed(string)
                    var onItemClick = composer.rememberedValue()
                    if (changed || onItemClick === ComposerSentinel.EMPTY) {
                        // ClickLambda kind 2 here; the label below uses LabelLambda kind 3.
                        onItemClick = ClickLambda(2, onClick, item, string)
                        composer.updateRememberedValue(onItemClick)
                    }
                    val clickAction = onItemClick as Function0<*>
                    composer.endGroup(false)
                    ItemSurface.render(
                        androidx.compose.foundation.layout.c_2.n(
                            androidx.compose.foundation.a_2.e(7, null, modifier, clickAction, false),
                            0.0f, 0.0f, 0.0f, Spacing.itemGap, 7
                        ),
                        null, null, null,
                        ComposableLambdas.create(1287478899, composer, LabelLambda(string, 3)),
                        composer, 24576, 14
                    )
                    NodeGroups.endGroups(composer, false, false, true, false)
                    NodeGroups.endGroups(composer, false, false, true, false)
                    composer.endGroup(false)
                }
                return Unit
            }
            // Row for a ListEntry: inside the same two boxes it draws a clipped, filled, bordered
            // and padded row that holds a weighted text column and a trailing icon.
            2 -> {
                val index = (arg1 as Number).toInt()
                val composer = arg2 as SlotComposer
                val flags = (arg3 as Number).toInt()
                val dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(arg0)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if (((if ((flags and 0x30) == 0) dirty or (if (composer.changedInt(index)) 32 else 16) else dirty) and 0x93) == 146
                    && composer.isSkipping()
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val outerAlignment = Alignments.outer
                    val modifier = Modifiers.none
                    val fill = androidx.compose.foundation.layout.d_2.a
                    composer.startGroup(733328855)
                    val outerPolicy = BoxLayout.boxPolicy(outerAlignment, composer, 6)
                    composer.startGroup(-1323940314)
                    val outerHash = composer.keyHash
                    val outerLocals = composer.currentLocals()
                    val create = NodeSetters.create
                    val outerContent = Materializer.materialize(fill)
                    val validApplier = composer.applier is NodeApplier
                    if (!validApplier) {
                        Updaters.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    val measurePolicySetter = NodeSetters.measurePolicy
                    Updaters.applySetter(composer, outerPolicy, measurePolicySetter)
                    val localsSetter = NodeSetters.locals
                    Updaters.applySetter(composer, outerLocals, localsSetter)
                    val keyHashSetter = NodeSetters.keyHash
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        KeyHashes.set(outerHash, composer, outerHash, keyHashSetter)
                    }
                    NodeGroups.emitContent(0, outerContent, NodeUpdater(composer), composer, 2058660585)
                    val innerModifier = androidx.compose.foundation.layout.c_2.i(
                        androidx.compose.foundation.layout.d_2.n(
                            modifier,
                            0.0f,
                            (composer.consume(DimensionLocals.itemHeight) as Dimension).value,
                            1
                        ).then(fill),
                        first as ContentPadding
                    )
                    composer.startGroup(733328855)
                    val innerPolicy = BoxLayout.boxPolicy(Alignments.inner, composer, 0)
                    composer.startGroup(-1323940314)
                    val innerHash = composer.keyHash
                    val innerLocals = composer.currentLocals()
                    val innerContent = Materializer.materialize(innerModifier)
                    if (!validApplier) {
                        Updaters.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    Updaters.applySetter(composer, innerPolicy, measurePolicySetter)
                    Updaters.applySetter(composer, innerLocals, localsSetter)
                    if (composer.inserting || composer.rememberedValue() != innerHash) {
                        KeyHashes.set(innerHash, composer, innerHash, keyHashSetter)
                    }
                    NodeGroups.emitContent(0, innerContent, NodeUpdater(composer), composer, 2058660585)
                    // The element must be a ListEntry; its concrete subtype decides where the
                    // label comes from.
                    val entry = (second as List<*>)[index] as ListEntry
                    composer.startGroup(-6055662)
                    // Label source by subtype: a TypedEntry uses its type's string resource, a
                    // CustomEntry uses its title and falls back to its type's resource when the
                    // title is null, and any other entry uses its name. TypedEntry is tested
                    // first, so an entry that is both takes the resource.
                    val isTyped = entry is TypedEntry
                    val context = third as Context
                    var label: String?
                    if (isTyped) {
                        label = context.getString(
                            ResourceLookup.identifierOf(context, (entry as TypedEntry).type().nameKey, "string")
                        )
                    } else if (entry is CustomEntry) {
                        label = entry.title
                        if (label == null) {
                            label = context.getString(ResourceLookup.identifierOf(context, entry.type.nameKey, "string"))
                        }
                    } else {
                        label = entry.name
                    }
                    // If the chosen label is null this throws NullPointerException before the
                    // remembered handler or any row content is emitted.
                    label!!
                    // One itemShape serves both the clip and the border, so the border follows the
                    // clipped outline.
                    val shapes = ThemeShapes.shapes
                    val background = androidx.compose.foundation.a_2.b(
                        Composables.clipTo(modifier, shapes.itemShape),
                        Colors.rowFill,
                        ShapeDefaults.background
                    )
                    composer.startGroup(1108220736)
                    val onClick = fourth as Function1<*, *>
                    // Remembered handler keyed like the other rows, on the callback, the entry
                    // instance and the label.
                    val changed = composer.changed(onClick) or composer.changedInstance(entry) or composer.changed(label)
                    var onEntryClick = composer.rememberedValue()
                    if (changed || onEntryClick === ComposerSentinel.EMPTY) {
                        onEntryClick = ClickLambda(3, onClick, entry, label)
                        composer.updateRememberedValue(onEntryClick)
                    }
                    val clickAction = onEntryClick as Function0<*>
                    composer.endGroup(false)
                    // Modifier order: clip to itemShape and fill with Colors.rowFill first, then
                    // clickAction via a_2.e, then a border of width 1 in the foreground colour,
                    // then Spacing.inset via c_2.j.
                    val clickable = androidx.compose.foundation.a_2.e(7, null, background, clickAction, false)
                    val foreground = Colors.foreground
                    val bordered = Borders.border(clickable, 1, foreground, shapes.itemShape)
                    val inset = Spacing.inset
                    val padded = androidx.compose.foundation.layout.c_2.j(bordered, inset)
                    // Row node laid out by RowLayout.rowPolicy with Arrangements.start and
                    // Alignments.row; its modifier is the padded chain built above.
                    composer.startGroup(693286680)
                    val rowPolicy = RowLayout.rowPolicy(Arrangements.start, Alignments.row, composer, 0)
                    composer.startGroup(-1323940314)
                    val rowHash = composer.keyHash
                    val rowLocals = composer.currentLocals()
                    val rowContent = Materializer.materialize(padded)
                    if (!validApplier) {
                        Updaters.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    Updaters.applySetter(composer, rowPolicy, measurePolicySetter)
                    Updaters.applySetter(composer, rowLocals, localsSetter)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        KeyHashes.set(rowHash, composer, rowHash, keyHashSetter)
                    }
                    NodeGroups.emitContent(0, rowContent, NodeUpdater(composer), composer, 2058660585)
                    if (!(1.0f > 0.0)) {
                        val message = StringBuilder("invalid weight ").append(1.0f)
                            .append("; must be greater than zero").toString()
                        throw IllegalArgumentException(message)
                    }
                    // The text column gets weight 1.0 with fill set to true, so it takes the row
                    // width left over after the icon; inset is passed as the third of the four
                    // values to c_2.n.
                    val columnModifier = androidx.compose.foundation.layout.c_2.n(
                        LayoutWeightElement(Ranges.atMost(1.0f, Float.MAX_VALUE), true),
                        0.0f, 0.0f, inset, 0.0f, 11
                    )
                    // Column node stacking the heading and the subtitle, with Arrangements.top and
                    // Alignments.column.
                    composer.startGroup(-483455358)
                    val columnPolicy = ColumnLayout.columnPolicy(Arrangements.top, Alignments.column, composer, 0)
                    composer.startGroup(-1323940314)
                    val columnHash = composer.keyHash
                    val columnLocals = composer.currentLocals()
                    val columnContent = Materializer.materialize(columnModifier)
                    if (!validApplier) {
                        Updaters.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    Updaters.applySetter(composer, columnPolicy, measurePolicySetter)
                    Updaters.applySetter(composer, columnLocals, localsSetter)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        KeyHashes.set(columnHash, composer, columnHash, keyHashSetter)
                    }
                    NodeGroups.emitContent(0, columnContent, NodeUpdater(composer), composer, 2058660585)
                    // Nested entries show their parent's name before the label
                    val heading = if (entry is TopLevelEntry) entry.name else G0_2.l(entry.name, " > ", label)
                    val typography = TextStyles.typography
                    val titleStyle = TextStyles.title(typography)
                    // The heading uses the title style with Spacing.itemGap passed through c_2.n,
                    // and the subtitle uses the body style; both take the foreground colour that
                    // the border and icon also use.
                    TextView.draw(
                        heading,
                        androidx.compose.foundation.layout.c_2.n(modifier, 0.0f, 0.0f, 0.0f, Spacing.itemGap, 7),
                        foreground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 384, 0, 65528
                    )
                    // entry.subtitle() is called on every run of this body; its value is not
                    // remembered.
                    TextView.draw(
                        entry.subtitle(), null, foreground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, TextStyles.body(typography), composer, 384, 0, 65530
                    )
                    // Closes the column before the icon so the icon becomes the row's second
                    // child, after the weighted column.
                    NodeGroups.endGroups(composer, false, true, false, false)
                    // Trailing icon painted from a fixed drawable resource in the foreground
                    // colour.
                    IconView.draw(
                        Painters.painter(2131230885, composer, 0), null,
                        androidx.compose.foundation.layout.d_2.c(VerticalAlignElement(), 24), foreground, composer, 3120,
                        0
                    )
                    // Closes the row, then the inner and outer boxes and the remaining group, in
                    // reverse of the order they were opened.
                    NodeGroups.endGroups(composer, false, true, false, false)
                    NodeGroups.endGroups(composer, false, false, true, false)
                    NodeGroups.endGroups(composer, false, false, true, false)
                    composer.endGroup(false)
                }
                return Unit
            }
            else -> {
                // Screen branch: reads only the composer from arg2 and ignores arg0, arg1 and
                // arg3; it has no skip check, so it runs in full on every call.
                val composer = arg2 as SlotComposer
                composer.startReplaceGroup(1949964684)
                val navigator = second as Navigator
                val navigatorChanged = composer.changedInstance(navigator)
                val screenState = first as ScreenState
                val changed = navigatorChanged or composer.changedInstance(screenState)
                // The action is remembered and rebuilt only when the navigator or screen state
                // instance changes or the slot is still empty, so recompositions with the same
                // objects hand packScreen the same action.
                var onAction = composer.rememberedValue()
                if (changed || onAction === ComposerSentinel.EMPTY) {
                    onAction = ActionLambda(15, navigator, screenState)
                    composer.updateRememberedValue(onAction)
                }
                val action = onAction as Function0<*>
                composer.endGroup(false)
                // The screen receives the state from first, the remembered action, the
                // ScreenOptions from third and the ScreenActions from fourth.
                Composables.packScreen(
                    first as ScreenState, null, action, third as ScreenOptions, fourth as ScreenActions,
                    composer, 8
                )
                return Unit
            }
        }
    }
}

/*
 * Bundles up to three captured values with a case number and, when invoked, runs one of eleven
 * unrelated bodies that use them. Cases 0, 3, 4, 5, 7, 8 and 9 are composable bodies that receive
 * a composer and changed flags. Cases 1, 6 and else take two numbers: a scroll step, a swipe
 * threshold and an offset job launch. Case 2 takes density and constraints and computes a
 * two-column grid layout. The captured fields mean something different in each case, so whoever
 * builds an instance must supply the types its case casts to.
 */
package ui.lambdas

import actions.ItemContentLambda
import actions.ItemHandler
import animations.Animator
import animations.LayerState
import composables.ComposableLambda
import composables.ComposableLambdas
import composition.CompositionHelpers
import controls.DrawLambda
import coroutines.Coroutines
import coroutines.Scope
import effects.OffsetJob
import geometry.SizeValue
import graphics.ColorValue
import grid.GridSlots
import hosting.HostPolicy
import hosting.HostState
import hosting.Hosts
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import layout.HorizontalArrangement
import layout.PaddingValues
import material.BorderDefaults
import material.ContentColors
import material.PaddedContent
import material.SlotLambda
import material.Slots
import material.ThresholdOffset
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.Modifier
import modifiers.Modifiers
import nodes.NodeSetters
import runtime.Applier
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerMarkers
import runtime.ObservableState
import scrolling.ScrollHolder
import scrolling.ScrollLogic
import texts.Texts
import transitions.TransitionState
import units.Constraints
import units.Density
import units.LayoutDirection
import widgets.ColorScheme
import widgets.Dividers
import widgets.LayerLambda

// One class serves several two-argument lambdas; caseId picks which one runs.
class MultiCaseComposable(
    val caseId: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Every case returns Unit except case 2, which returns GridSlots, and case 6, which returns a
     * Float.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Base modifier for the nodes built in cases 4, 7 and 8.
        val modifier = EmptyModifier.INSTANCE
        return when (caseId) {
            0 -> {
                val composer = first as Composer
                // Skip when the caller reports nothing changed
                if (((second as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    // Skips only if the composer can also skip. Otherwise the body runs even when
                    // the flags report no change. Cases 3, 4, 5, 7, 8 and 9 follow the same
                    // pattern.
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The handler and style are captured into the content lambda, and itemFrame also
                // receives the same style directly.
                val handler = tertiary as ItemHandler
                val style = primary as ItemStyle
                val content = ComposableLambdas.rememberLambda(1156688164, composer, ItemContentLambda(1, handler, style))
                ItemViews.itemFrame(style, secondary as Modifier, content, composer, 384)
                Unit
            }
            1 -> {
                // first is the new total position, and primary holds the part already applied, so
                // delta covers only what has not yet been scrolled.
                val value = (first as Number).toFloat()
                (second as Number).toFloat()
                val previous = primary as Ref.FloatRef
                val delta = value - previous.element
                val logic = secondary as ScrollLogic
                // The delta goes through toOffset and reverseDelta before scrolling, and the
                // consumed result goes back through reverseConsumed and toFloat. Both directions
                // therefore pass through the same orientation handling.
                val offset = logic.reverseDelta(logic.toOffset(delta))
                val holderLogic = (tertiary as ScrollHolder).logic
                val consumed = logic.toFloat(
                    logic.reverseConsumed(ScrollLogic.performScroll(holderLogic, holderLogic.scope, offset, 1))
                )
                // Only what was consumed is added, not delta. Example: previous 10 and value 25
                // give delta 15; if 12 is consumed, previous becomes 22, and the 3 unconsumed
                // pixels come back in the next delta.
                previous.element += consumed
                Unit
            }
            2 -> {
                val density = first as Density
                val constraints = (second as Constraints).value
                // A width with no upper bound would make the cell sizes meaningless, so this
                // throws IllegalArgumentException with the message shown.
                require(Constraints.maxWidth(constraints) != Int.MAX_VALUE) {
                    "LazyVerticalGrid's width should be bound by parent."
                }
                // Direction is fixed to left-to-right, so padding and arrangement positions are
                // resolved as LTR.
                val direction = LayoutDirection.Ltr
                val padding = primary as PaddingValues
                val start = androidx.compose.foundation.layout.c_2.e(padding, direction)
                val horizontalPadding = androidx.compose.foundation.layout.c_2.d(padding, direction) + start
                // Example: maxWidth 1080 and horizontal padding that rounds to 84 px leave 996
                // available.
                val available = Constraints.maxWidth(constraints) - density.roundToPx(horizontalPadding)
                val arrangement = tertiary as HorizontalArrangement
                val spacing = density.roundToPx(arrangement.spacing())
                // Only one spacing is subtracted, because two cells have one gap between them.
                // Example: 996 available and 8 px spacing leave 988, giving cellSize 494 and extra
                // 0; a remainder of 989 would give cells of 495 and 494.
                val remaining = available - spacing
                val cellSize = remaining / 2
                val extra = remaining % 2
                // Two equal cells, the leftover pixel goes to the first one
                val sizes = ArrayList<Int>(2)
                for (index in 0 until 2) {
                    sizes.add((if (index < extra) 1 else 0) + cellSize)
                }
                val cellSizes = sizes.toIntArray()
                val positions = IntArray(cellSizes.size)
                // positions is passed to arrange as the output array for each cell's start,
                // measured within available, not the full width.
                arrangement.arrange(density, available, cellSizes, direction, positions)
                GridSlots(cellSizes, positions)
            }
            3 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Forwards the three captured values to Hosts.host with changed flags 0.
                Hosts.host(primary as HostState, secondary as HostPolicy, tertiary as (Any?, Any?) -> Any?, composer, 0)
                Unit
            }
            4 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Builds a column node inline in a fixed order. The measure policy comes first,
                // then the node start (created while inserting, reused otherwise), then the
                // setters for policy, locals, key hash and modifier, then the children, and
                // finally end(true).
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val impl = composer as ComposerImpl
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val materialized = Modifiers.materialize(composer, modifier)
                val factory = NodeSetters.CONSTRUCTOR
                // Calls invalidApplier when the composer's applier is not an Applier, before any
                // node is started.
                if (impl.applier !is Applier) {
                    ComposeUtils.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeUtils.update(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeUtils.update(composer, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key hash is written on insert, or whenever the remembered value differs from
                // the current compound key hash.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    CompositionHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeUtils.update(composer, materialized, NodeSetters.SET_MODIFIER)
                // Title and text are optional. The null and non-null branches open replace groups
                // with different keys, so switching between null and a lambda replaces the group
                // instead of reusing it.
                val title = primary as ((Any?, Any?) -> Any?)?
                val titleLambda: ComposableLambda?
                if (title == null) {
                    impl.startReplaceGroup(-373537744)
                    impl.end(false)
                    titleLambda = null
                } else {
                    impl.startReplaceGroup(-373537743)
                    titleLambda = ComposableLambdas.rememberLambda(620104160, composer, SlotLambda(title, 1))
                    impl.end(false)
                }
                val text = secondary as ((Any?, Any?) -> Any?)?
                val textLambda: ComposableLambda?
                if (text == null) {
                    impl.startReplaceGroup(-373164163)
                    impl.end(false)
                    textLambda = null
                } else {
                    impl.startReplaceGroup(-373164162)
                    textLambda = ComposableLambdas.rememberLambda(1965858367, composer, SlotLambda(text, 3))
                    impl.end(false)
                }
                // Slots.layout receives both optional slots. tertiary is then invoked inside the
                // same column node, before end(true) closes it.
                Slots.layout(titleLambda, textLambda, composer, 6)
                (tertiary as (Any?, Any?) -> Any?).invoke(composer, 0)
                // Closes the node opened by startReusableNode; each replace group above has
                // already been closed with end(false).
                impl.end(true)
                Unit
            }
            5 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The color is read from the state when this body runs, boxed and provided through
                // ContentColors.LOCAL to a padded content lambda built from padding and content.
                val provided = ContentColors.LOCAL.provides(
                    ColorValue.box(((primary as ObservableState).value as ColorValue).value)
                )
                val content = tertiary as ComposableLambda
                val padding = secondary as PaddingValues
                ComposeUtils.provide(
                    provided,
                    ComposableLambdas.rememberLambda(-1699085201, composer, PaddedContent(padding, content, 1)),
                    composer,
                    56
                )
                Unit
            }
            6 -> {
                // Returns the point between from and to at which the threshold lies: the threshold
                // for the two anchor states, converted to px, measured from from toward to.
                // Example: from 0 to 300 with a 56 px threshold gives 56; from 300 to 0 gives 244.
                val from = (first as Number).toFloat()
                val to = (second as Number).toFloat()
                val anchors = primary as Map<Float, Any?>
                // getValue throws NoSuchElementException if either position is not a key in
                // anchors.
                val fromState = anchors.getValue(from)
                val toState = anchors.getValue(to)
                val threshold = ((secondary as (Any?, Any?) -> Any?).invoke(fromState, toState) as ThresholdOffset).offset
                val thresholdPx = (tertiary as Density).toPx(threshold)
                // When from equals to, signum gives 0 and the result is from.
                Math.signum(to - from) * thresholdPx + from
            }
            7 -> {
                val composer = first as Composer
                if ((3 and (second as Number).toInt()) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val layoutModifier = androidx.compose.ui.layout.a_2.c(modifier, "border")
                // The state's current packed size and the padding are captured into DrawLambda.
                val size = ((primary as ObservableState).value as SizeValue).packed
                val borderWidth = BorderDefaults.WIDTH
                val padding = secondary as PaddingValues
                val drawModifier = androidx.compose.ui.draw.a_2.c(layoutModifier, DrawLambda(2, size, padding))
                // A box node built in the same order as case 4's column, with top-start alignment.
                val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, true)
                val impl = composer as ComposerImpl
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val materialized = Modifiers.materialize(composer, drawModifier)
                val factory = NodeSetters.CONSTRUCTOR
                if (impl.applier !is Applier) {
                    ComposeUtils.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeUtils.update(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeUtils.update(composer, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    CompositionHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeUtils.update(composer, materialized, NodeSetters.SET_MODIFIER)
                // Optional content: each branch opens a replace group under a different key, so
                // adding or removing content replaces the group. The single end(false) below
                // closes whichever group was opened.
                val content = tertiary as ((Any?, Any?) -> Any?)?
                if (content == null) {
                    impl.startReplaceGroup(719996434)
                } else {
                    impl.startReplaceGroup(-392416305)
                    content.invoke(composer, 0)
                }
                impl.end(false)
                // Closes the box node started above.
                impl.end(true)
                Unit
            }
            8 -> {
                val composer = first as Composer
                if ((3 and (second as Number).toInt()) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as ComposerImpl
                val layerState = primary as LayerState
                // The layer block is remembered and rebuilt only when layerState has changed or
                // nothing is stored yet. Recompositions with the same state therefore reuse the
                // same block instance.
                val changed = impl.changed(layerState)
                var block = impl.rememberedValue()
                if (changed || block === ComposerMarkers.EMPTY) {
                    block = LayerLambda(0, layerState)
                    impl.updateRememberedValue(block)
                }
                val layerModifier = androidx.compose.ui.graphics.a_2.a(modifier, block as (Any?) -> Any?)
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, impl, 0)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val materialized = Modifiers.materialize(impl, layerModifier)
                val factory = NodeSetters.CONSTRUCTOR
                if (impl.applier !is Applier) {
                    ComposeUtils.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeUtils.update(impl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeUtils.update(impl, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    CompositionHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeUtils.update(impl, materialized, NodeSetters.SET_MODIFIER)
                val columnScope = ColumnScopeImpl.INSTANCE
                // The divider is emitted first inside the column. tertiary then receives the
                // column scope and the composer with flags 6.
                Dividers.divider(null, 0.0f, (secondary as ColorScheme).outline, impl, 0, 3)
                (tertiary as (Any?, Any?, Any?) -> Any?).invoke(columnScope, impl, 6)
                impl.end(true)
                Unit
            }
            9 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val formatArgs = tertiary as Array<Any?>
                // copyOf gives Texts.text an array separate from the one held in tertiary.
                val copied = formatArgs.copyOf()
                Texts.text(primary as String, secondary as String, composer, copied)
                Unit
            }
            else -> {
                val offset = (first as Number).toFloat()
                (second as Number).toFloat()
                // The offset, animator and transition state are packed into an OffsetJob, which is
                // launched in the captured scope.
                val animator = secondary as Animator
                val transitionState = tertiary as TransitionState
                val job = OffsetJob(offset, animator, transitionState, null)
                Coroutines.launch(primary as Scope, null, null, job, 3)
                Unit
            }
        }
    }
}

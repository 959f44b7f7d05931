/*
 * Packs the arguments of one composable call into six untyped fields so that call can be run later
 * as a (composer, changed) function. Each constructor sets caseIndex from its argument types: the
 * first takes it from the caller, the second fixes 3 and the third fixes 1. invoke then casts the
 * fields back to the types its target expects and calls that target with the composer. The same
 * field holds different kinds of value in different cases, so a field's name does not say what it
 * carries.
 */
package ui.lambdas

import actions.ContentOptions
import actions.ItemHandler
import animations.ContentState
import composables.ComposableLambda
import graphics.ColorValue
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import material.StatefulContainers
import modifiers.Modifier
import runtime.ComposeUtils
import runtime.Composer
import runtime.ObservableState

// One class serves several composable call sites; caseIndex picks the call and
// flags carries the caller's changed flags.
class CompositeComposable : Lambda<Any?>, (Any?, Any?) -> Any? {
    /**
     * Chooses the branch in invoke. Cases 0, 1 and 2 are named, and every other value, including
     * the 3 set by the second constructor, goes to the else branch.
     */
    val caseIndex: Int
    /**
     * colors, changed, modifier, shape and label are untyped slots that invoke casts to a
     * different type in each case. The constructor used and the case it reaches must agree on what
     * each slot holds, or the cast throws ClassCastException.
     */
    val colors: Any?
    val changed: Any?
    val modifier: Any?
    val shape: Any?
    val label: Any?
    val flags: Int

    /**
     * General constructor: the caller picks caseIndex, so the slot values it passes must match
     * that case's casts. super(2) gives the lambda an arity of two, for the (composer, changed)
     * call.
     */
    constructor(
        flags: Int,
        caseIndex: Int,
        label: Serializable?,
        colors: Any?,
        changed: Any?,
        modifier: Any?,
        shape: Any?
    ) : super(2) {
        this.caseIndex = caseIndex
        this.colors = colors
        this.changed = changed
        this.modifier = modifier
        this.shape = shape
        this.label = label
        this.flags = flags
    }

    /**
     * Fixes caseIndex 3, which the else branch of invoke handles. That branch passes the slots in
     * the order label, modifier, colors, changed, shape, which is this constructor's own parameter
     * order.
     */
    constructor(
        label: (Any?) -> Any?,
        modifier: Modifier,
        colors: (Any?) -> Any?,
        changed: (Any?) -> Any?,
        shape: (Any?) -> Any?,
        flags: Int
    ) : super(2) {
        this.caseIndex = 3
        this.label = label
        this.modifier = modifier
        this.colors = colors
        this.changed = changed
        this.shape = shape
        this.flags = flags
    }

    /**
     * Fixes caseIndex 1, so invoke calls StatefulContainers.container with colors, changed, shape,
     * modifier and label in that order.
     */
    constructor(
        colors: ContentState,
        changed: ObservableState,
        shape: ContentOptions,
        modifier: Modifier,
        label: ComposableLambda,
        flags: Int
    ) : super(2) {
        this.caseIndex = 1
        this.colors = colors
        this.changed = changed
        this.shape = shape
        this.modifier = modifier
        this.label = label
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changedBits: Any?): Any? {
        // The first argument must be a Composer; any other type throws here, before any case runs.
        val currentComposer = composer as Composer
        (changedBits as Number).toInt()
        when (caseIndex) {
            0 -> {
                // Here bit 0 is set on the stored flags before ComposeUtils.updateChangedFlags;
                // for example, flags 6 become 7 before the update. Cases 1 and else do the same.
                val updated = ComposeUtils.updateChangedFlags(flags or 1)
                ItemViews.itemCard(
                    colors as ItemModel,
                    changed as () -> Any?,
                    modifier as Modifier,
                    shape as ItemStyle,
                    label as ItemHandler,
                    currentComposer,
                    updated
                )
            }
            1 -> {
                val updated = ComposeUtils.updateChangedFlags(flags or 1)
                StatefulContainers.container(
                    colors as ContentState,
                    changed as ObservableState,
                    shape as ContentOptions,
                    modifier as Modifier,
                    label as ComposableLambda,
                    currentComposer,
                    updated
                )
            }
            2 -> {
                // Unlike the other cases, bit 0 is ORed onto the result, so the stored flags reach
                // updateChangedFlags unchanged.
                val updated = ComposeUtils.updateChangedFlags(flags) or 1
                // In this case changed and label hold the two Float ends and modifier and shape
                // the two ColorValue ends. The casts are nullable, so any of these may be null.
                val start = changed as Float?
                val from = modifier as ColorValue?
                val to = shape as ColorValue?
                val end = label as Float?
                (colors as ComposableLambda).invoke(start, from, to, end, currentComposer, updated)
            }
            else -> {
                val updated = ComposeUtils.updateChangedFlags(flags or 1)
                androidx.compose.ui.viewinterop.a_2.b(
                    label as (Any?) -> Any?,
                    modifier as Modifier,
                    colors as (Any?) -> Any?,
                    changed as (Any?) -> Any?,
                    shape as (Any?) -> Any?,
                    currentComposer,
                    updated
                )
            }
        }
        // Every case ends here, so the caller always gets Unit back.
        return Unit
    }
}

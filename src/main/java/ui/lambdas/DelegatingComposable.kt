/*
 * Holds four untyped arguments, a flag word and a case number. When called with a composer, it
 * casts the arguments back and invokes one of six composable targets. The primary constructor
 * takes every value; the two secondary constructors reorder typed parameters into the same slots,
 * and one of them fixes case 4. The named cases share one flag value with bit 0 set before the
 * update. The else branch sets that bit after the update.
 */
package ui.lambdas

import actions.ItemHandler
import android.os.Bundle
import composables.ComposableLambda
import controls.ControlState
import controls.Controls
import kotlin.jvm.internal.Lambda
import models.ActionStyle
import modifiers.Modifier
import properties.ValueGetter
import routes.Route
import runtime.ComposeUtils
import runtime.Composer
import screens.ScreenHosts
import widgets.ActionViews
import widgets.PanelOptions
import widgets.PanelState
import widgets.PanelStyle
import widgets.Panels

// One class serves several composable call sites; caseIndex picks the call and
// argsCount carries the caller's changed flags.
class DelegatingComposable(
    val receiver: Any?,
    val callback: Any?,
    val state: Any?,
    val content: Any?,
    val argsCount: Int,
    val caseIndex: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Fixes caseIndex 4. The parameters come in an order different from the stored slots, and case
     * 4 casts state, receiver, callback and content back in this constructor's order.
     */
    constructor(state: Modifier, receiver: Route, callback: Bundle, content: (Any?) -> Any?, argsCount: Int) :
        this(receiver, callback, state, content, argsCount, 4)

    /**
     * Keeps the caller's caseIndex, so the chosen case must accept these parameter types in its
     * casts.
     */
    constructor(
        callback: () -> Any?,
        state: Modifier,
        receiver: Any?,
        content: (Any?, Any?) -> Any?,
        argsCount: Int,
        caseIndex: Int
    ) : this(receiver, callback, state, content, argsCount, caseIndex)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changedBits: Any?): Any? {
        // Throws ClassCastException if the first argument is not a Composer.
        val currentComposer = composer as Composer
        (changedBits as Number).toInt()
        // Computed once for cases 0 to 4: bit 0 is set on argsCount before the update, so
        // argsCount 48 becomes 49. The else branch computes its own value.
        val updated = ComposeUtils.updateChangedFlags(argsCount or 1)
        when (caseIndex) {
            // Cases 0 to 4 cast the same four slots to different types. A slot that does not match
            // the way the instance was built fails at its cast.
            0 -> ItemViews.itemRow(
                receiver as ItemModel,
                callback as () -> Any?,
                state as Modifier,
                content as ItemHandler,
                currentComposer,
                updated
            )
            1 -> Controls.control(
                callback as ValueGetter,
                state as Modifier,
                receiver as ControlState,
                content as (Any?, Any?) -> Any?,
                currentComposer,
                updated
            )
            2 -> ActionViews.actionView(
                callback as () -> Any?,
                state as Modifier,
                receiver as ActionStyle,
                content as ComposableLambda,
                currentComposer,
                updated
            )
            3 -> Panels.panel(
                receiver as PanelState,
                callback as PanelStyle,
                state as PanelOptions,
                content as ComposableLambda,
                currentComposer,
                updated
            )
            // Any index above 4 goes to the else branch. There receiver is the lambda itself and
            // gets callback, state and content, and bit 0 is ORed after updating argsCount instead
            // of before.
            4 -> ScreenHosts.host(
                state as Modifier,
                receiver as Route,
                callback as Bundle,
                content as (Any?) -> Any?,
                currentComposer,
                updated
            )
            else -> (receiver as ComposableLambda).invoke(
                callback,
                state,
                content,
                currentComposer,
                ComposeUtils.updateChangedFlags(argsCount) or 1
            )
        }
        // Returns Unit whichever case ran.
        return Unit
    }
}

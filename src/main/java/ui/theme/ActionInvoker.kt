/*
 * Invokes one of several actions chosen by `kind`, using `target` and `flags` as the captured
 * values. Kinds 0 and 2, and any other value, call a composable with `target`, the `Composer`
 * passed as `p1`, and `flags` with bit 1 set, run through `updateChangedFlags`. Kind 1 writes
 * `flags` into an `IntState`. The second argument is never read and every branch returns `Unit`.
 */
package ui.theme

import app.startscreen.StartScreenContent
import com.pspdfkit.document.PdfDocument
import functions.Function2
import lambda.ComposableLambda
import model.ScreenState
import runtime.ComposeState
import runtime.Composer
import runtime.ComposerKt
import runtime.IntState
import screen.ScreenContent
import startscreen.StartScreen

class ActionInvoker (
    @JvmField val target: Any?,
    @JvmField val flags: Int,
    @JvmField val kind: Int
) : Function2 {

    /**
     * Fixes kind to 1, so `state` is the target and `flags` is the value stored.
     */
    constructor(state: ComposeState, flags: Int) : this(state, flags, 1)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                BookmarkHost(target as ComposableLambda, p1 as Composer, ComposerKt.updateChangedFlags(flags or 1))
                Unit
            }

            1 -> {
                // The cast throws if `p1` is not a `PdfDocument`; the document is otherwise
                // unused.
                p1 as PdfDocument
                (target as IntState).setIntValue(flags)
                Unit
            }

            2 -> {
                ScreenContent((target as ScreenState), (p1 as Composer), ComposerKt.updateChangedFlags(flags or 1))
                Unit
            }

            else -> {
                StartScreen((target as StartScreenContent), (p1 as Composer), ComposerKt.updateChangedFlags(flags or 1))
                Unit
            }
        }
    }
}

// Stand-in for androidx.compose.material's SwipeToDismissKt: the background under the dismiss content; a horizontal
// swipe of the content across half its width, in an allowed direction, asks the state to dismiss it that way.
@file:JvmName("SwipeToDismissKt")
package androidx.compose.material

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier

/** Where a dismissable item is: [currentValue], and the direction of the swipe that moved it ([dismissDirection]). */
class DismissState(initialValue: DismissValue, private val confirmStateChange: (DismissValue) -> Boolean) {
    var currentValue: DismissValue = initialValue
        private set

    var dismissDirection: DismissDirection? = null
        private set

    /** Dismisses in [direction] where the confirmation accepts it. */
    fun dismiss(direction: DismissDirection) {
        val target = if (direction == DismissDirection.EndToStart) DismissValue.DismissedToStart else DismissValue.DismissedToEnd
        dismissDirection = direction
        if (confirmStateChange(target)) currentValue = target else dismissDirection = null
    }
}

/**
 * Kept with remember, where Compose Material uses rememberSaveable.
 */
fun rememberDismissState(
    initialValue: DismissValue = DismissValue.Default,
    confirmStateChange: (DismissValue) -> Boolean = { true },
): DismissState = remember { DismissState(initialValue, confirmStateChange) }

@SuppressLint("ClickableViewAccessibility")
fun SwipeToDismiss(
    state: DismissState,
    modifier: Modifier = Modifier,
    directions: Set<DismissDirection> = setOf(DismissDirection.EndToStart, DismissDirection.StartToEnd),
    background: RowScope.() -> Unit,
    dismissContent: RowScope.() -> Unit,
) {
    Box(modifier) {
        Row(content = background)
        var downX = 0f
        // The content stays in place while dragged and nothing animates; only the released
        // distance counts, unlike Compose Material, which drags it and uses positional and
        // velocity thresholds.
        Row(ViewModifier({ view ->
            view.setOnTouchListener { touched, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> downX = event.rawX
                    MotionEvent.ACTION_UP -> {
                        val dx = event.rawX - downX
                        val direction = if (dx < 0) DismissDirection.EndToStart else DismissDirection.StartToEnd
                        if (Math.abs(dx) > touched.width / 2f && direction in directions) state.dismiss(direction)
                    }
                }
                false
            }
        }), content = dismissContent)
    }
}

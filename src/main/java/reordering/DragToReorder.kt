/*
 * Turns touch events on a row's view into a vertical drag over a list. startY, fromIndex and
 * toIndex live in the listener's closure and carry one gesture from ACTION_DOWN through the moves
 * to ACTION_UP or ACTION_CANCEL. Each move recomputes the target index from the finger's offset
 * and sets the slide of every other row. Lifting the finger snaps the row back and reports the
 * move. elevateWhenDragged raises a dragged row by 8 dp, converted to pixels with the display
 * density.
 */
@file:JvmName("DragToReorderKt")

package reordering

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import swiping.SlideState

/**
 * Lets [item] be dragged up and down [items] (rows [itemHeightPx] high): the row follows the finger; each row it
 * passes slides one row the other way to open the gap ([updateSlideState]); [onDrag] hears the offset, the row's
 * index and the index it is over while a row lies beyond it; [onStopDrag] hears both indices when it is let go
 * elsewhere. [onStartDrag] hears the row's index when the drag starts.
 */
@SuppressLint("ClickableViewAccessibility")
fun <T> Modifier.dragToReorder(
    itemHeightPx: Int,
    item: T,
    items: List<T>,
    onStartDrag: (Int) -> Any?,
    updateSlideState: (T, SlideState) -> Unit,
    onStopDrag: (Int, Int) -> Unit,
    onDrag: (Float, Int, Int) -> Unit,
): Modifier = this then ViewModifier({ view ->
    var startY = 0f
    var fromIndex = -1
    var toIndex = -1
    view.setOnTouchListener { touched, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.rawY
                fromIndex = items.indexOf(item)
                toIndex = fromIndex
                if (fromIndex >= 0) onStartDrag(fromIndex)
            }
            MotionEvent.ACTION_MOVE -> if (fromIndex >= 0 && itemHeightPx > 0) {
                // Raw screen coordinates are used because the view's own y moves with
                // translationY.
                val offset = event.rawY - startY
                touched.translationY = offset
                // toInt truncates toward zero: with rows 100 px high and a drag from index 1, an
                // offset of 250 gives 3 and an offset of -150 gives 0.
                toIndex = (fromIndex + (offset / itemHeightPx).toInt()).coerceIn(0, items.lastIndex)
                for (index in items.indices) {
                    if (index == fromIndex) continue
                    val slide = when {
                        index in fromIndex + 1..toIndex -> SlideState.UP
                        index in toIndex until fromIndex -> SlideState.DOWN
                        else -> SlideState.NONE
                    }
                    updateSlideState(items[index], slide)
                }
                val beyond = if (offset < 0f) toIndex - 1 else toIndex + 1
                // With 5 rows, dragging down onto index 4 gives beyond 5, so onDrag stops firing
                // at the ends of the list.
                if (beyond in items.indices) onDrag(offset, fromIndex, toIndex)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touched.translationY = 0f
                if (fromIndex >= 0 && toIndex != fromIndex) onStopDrag(fromIndex, toIndex)
                fromIndex = -1
            }
        }
        // Returning false passes the event on to the view's own touch handling, as happens for a
        // DOWN on an item that is not in the list.
        fromIndex >= 0
    }
})

/** Lifts the row above its neighbours while it is dragged. */
fun Modifier.elevateWhenDragged(isDragged: Boolean): Modifier = this then ViewModifier({ view ->
    view.translationZ = if (isDragged) 8f * view.resources.displayMetrics.density else 0f
})

/*
 * Claims a stylus or eraser gesture once it moves past the touch slop before the long-press
 * timeout and the host agrees, then consumes that pointer's events until it lifts or something
 * else consumes them. The first down is awaited in the Initial pass and must be unconsumed. Until
 * the gesture is claimed, events are read in the Initial pass if host.mainDisabled is set or the
 * down lies inside the scope bounds, and in the Main pass otherwise. After the claim, events are
 * always read in the Initial pass.
 */
package app.missions.coroutines

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

/**
 * 等待触控笔或橡皮擦按下；在长按超时前移动超过触控阈值且宿主允许时，消费该指针的后续事件。
 */
internal class ZensaLiaSyncCoroutine(private val host: SyncHost) {
    suspend operator fun invoke(scope: AwaitPointerEventScope) {
        val pick = scope.awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
        if (pick.type != PointerType.Stylus) {
            if (pick.type != PointerType.Eraser) return
        }
        val mapBounds = scope.size
        val mapWidth = mapBounds.width
        val mapHeight = mapBounds.height
        val x = pick.position.x
        val y = pick.position.y
        // The bounds are half-open, so with a width of 100 a down at x 100.0 counts as outside and
        // the Main pass is used.
        val insideMap = (x >= 0.0f) && (x < mapWidth) && (y >= 0.0f) && (y < mapHeight)
        val source = if (host.mainDisabled) PointerEventPass.Initial else {
            if (insideMap) PointerEventPass.Initial else PointerEventPass.Main
        }
        var batch = scope.awaitPointerEvent(source)
        while (true) {
            val candidate = batch.changes.firstOrNull { item -> isMatch(item, pick) }
            if (candidate == null) return
            val dt = candidate.uptimeMillis - pick.uptimeMillis
            if (dt < scope.viewConfiguration.longPressTimeoutMillis) {
                val wait = (candidate.position - pick.position).getDistance()
                // A move exactly equal to the touch slop still waits, and only a strictly greater
                // distance lets the gesture proceed.
                if (!(wait > scope.viewConfiguration.touchSlop)) {
                    batch = scope.awaitPointerEvent(source)
                    continue
                }
            } else {
                return
            }
            // When the host refuses, the change is left unconsumed, so other handlers still
            // receive it.
            if (!host.canProceed()) return
            candidate.consume()
            break
        }
        // 之后在 Initial 阶段持续消费同一指针的事件，直到它抬起或被消费
        while (true) {
            val batch2 = scope.awaitPointerEvent(PointerEventPass.Initial)
            val candidate2 = batch2.changes.firstOrNull { item -> isMatch(item, pick) } ?: return
            candidate2.consume()
        }
    }

    /**
     * Accepts only unconsumed, still-pressed changes with the tracked pointer id, so a lift or a
     * consumption elsewhere ends either loop.
     */
    private fun isMatch(item: PointerInputChange, slot: PointerInputChange): Boolean {
        if (item.isConsumed) return false
        if (item.id != slot.id) return false
        if (!item.pressed) return false
        return true
    }
}

package app.settings

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the list by a fixed amount with a delayed tween animation.
 */
internal suspend fun SettingsScrollAnimation(state: LazyListState) {
    val duration = 500
    val delay = 200
    // The tween starts after 200 ms and then runs for 500 ms, about 700 ms in total.
    val animationSpec = tween<Float>(duration, delay)
    val nextValue = 600f
    // Scrolls 600 pixels forward; animateScrollBy stops early if the list ends first.
    state.animateScrollBy(nextValue, animationSpec)
}

// Stand-in for androidx.compose.animation's AnimatedVisibilityKt and EnterExitTransitionKt: the
// content shows while visible, in a FrameLayout that takes the modifier; transitions are kept as values and not animated.
@file:JvmName("AnimatedVisibilityKt")
package androidx.compose.animation

import android.widget.FrameLayout
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The scope the content of [AnimatedVisibility] runs in. */
interface AnimatedVisibilityScope

class EnterTransition internal constructor(val parts: List<Any>) {
    operator fun plus(enter: EnterTransition): EnterTransition = EnterTransition(parts + enter.parts)

    companion object {
        /** No enter animation. */
        val None: EnterTransition = EnterTransition(emptyList())
    }
}

class ExitTransition internal constructor(val parts: List<Any>) {
    operator fun plus(exit: ExitTransition): ExitTransition = ExitTransition(parts + exit.parts)

    companion object {
        /** No exit animation. */
        val None: ExitTransition = ExitTransition(emptyList())
    }
}

fun slideInVertically(initialOffsetY: (Int) -> Int = { -it / 2 }): EnterTransition = EnterTransition(listOf(initialOffsetY))

fun expandVertically(expandFrom: Alignment.Vertical = Alignment.Top): EnterTransition = EnterTransition(listOf(expandFrom))

fun fadeIn(initialAlpha: Float = 0f): EnterTransition = EnterTransition(listOf(initialAlpha))

fun slideOutVertically(): ExitTransition = ExitTransition(listOf("slideOut"))

fun shrinkVertically(): ExitTransition = ExitTransition(listOf("shrink"))

fun fadeOut(): ExitTransition = ExitTransition(listOf("fadeOut"))

fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandVertically(),
    exit: ExitTransition = shrinkVertically() + fadeOut(),
    content: Any,
) {
    // Content leaves at once when not visible, and enter and exit are never played. The library
    // keeps the content until its exit finishes.
    if (!visible) return
    val composer = currentComposer as ComposerImpl
    composer.emit(FrameLayout(composer.root.context), modifier) { composer.invokeContent(content, object : AnimatedVisibilityScope {}) }
}

/** The same with a content lambda that has the scope as receiver. */
fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandVertically(),
    exit: ExitTransition = shrinkVertically() + fadeOut(),
    content: AnimatedVisibilityScope.() -> Unit,
) = AnimatedVisibility(visible, modifier, enter, exit, content as Any)

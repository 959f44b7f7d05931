/*
 * Static entry points that hand both calls on to LocaleUtils, changing nothing but how the
 * arguments are passed.
 */
package app.limits

import androidx.compose.ui.Modifier
import app.screen.ScreenController

/**
 * Kotlin's Result.throwOnFailure (the coroutine step's check) merged with the screen composable that
 * a preview draws with a screen controller: `LocaleUtils.Screen`, which show hands on to.
 */
object Limits {
    @JvmStatic
    fun throwOnFailure(result: Any?) = LocaleUtils.throwOnFailure(result)

    /**
     * A null modifier becomes the empty Modifier, and composer is cast to Z.n_2 for
     * LocaleUtils.Screen.
     */
    @JvmStatic
    fun show(
        onDismiss: Function0<Any?>, onEvent: Function1<Any?, Any?>, controller: ScreenController, modifier: l0.q_2?,
        composer: runtime.Composer, changed: Int, defaults: Int,
    ): Unit = LocaleUtils.Screen({ onDismiss() }, { onEvent(it) }, controller, modifier ?: Modifier, composer as Z.n_2, changed, defaults)
}

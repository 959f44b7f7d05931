package app.limits

import app.screen.ScreenController

/**
 * Kotlin's Result.throwOnFailure (the coroutine step's check) merged with the screen composable that
 * a preview draws with a screen controller, as `LocaleUtils.Screen` is called by the shell.
 */
object Limits {
    @JvmStatic
    fun throwOnFailure(result: Any?) = LocaleUtils.throwOnFailure(result)

    @JvmStatic
    fun show(
        onDismiss: Function0<Any?>, onEvent: Function1<Any?, Any?>, controller: ScreenController, modifier: l0.q_2?,
        composer: runtime.Composer, changed: Int, defaults: Int,
    ): Unit = throw UnsupportedOperationException("Limits.show is not in this build")
}

/*
 * A three-argument content function built from the window size class, locale, navigator, view
 * model and kind. These are plain constructor parameters, so none of them is kept as a field.
 */
package app.nav

import java.util.Locale

/**
 * The content of the shell's scaffold in app.nav.LocaleContentLambda kind 0 (inner padding, composer,
 * changed); nothing in this build shows what it draws.
 */
class ScreenLambda(
    windowSizeClass: Y.b_2,
    locale: Locale,
    navigator: ScreenNavigator,
    viewModel: o5.d_2,
    kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? =
        throw UnsupportedOperationException("app.nav.ScreenLambda is not in this build")
}

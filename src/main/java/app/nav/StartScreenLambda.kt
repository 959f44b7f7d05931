package app.nav

/**
 * The start screen's slot lambdas under the names the shell's shared styles (StatusStyles,
 * DefaultStyle) read: the same instances as app.startscreen.StartScreenLambda's.
 */
object StartScreenLambda {
    @JvmField val primaryContent: Any = app.startscreen.StartScreenLambda.titleComposable
    @JvmField val secondaryContent: Any = app.startscreen.StartScreenLambda.bodyComposable
    @JvmField val tertiaryContent: Any = app.startscreen.StartScreenLambda.loginButtonComposable
    @JvmField val outlineContent: Any = app.startscreen.StartScreenLambda.skipButtonComposable
    @JvmField val defaultContent: Any = app.startscreen.StartScreenLambda.contentComposable
}

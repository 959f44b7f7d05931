/*
 * Republishes the start screen's five one-argument slot lambdas as three-argument functions under
 * fixed field names. Each wrapper passes only its first argument through and drops the other two.
 */
package app.nav

/**
 * The start screen's slot lambdas under the names the shell's shared styles (StatusStyles,
 * DefaultStyle) read: app.startscreen.StartScreenLambda's, each in the compiled form (scope,
 * composer, changed) that h0.a_2 runs.
 */
object StartScreenLambda {
    @JvmField val primaryContent: Any = compiled(app.startscreen.StartScreenLambda.titleComposable)
    @JvmField val secondaryContent: Any = compiled(app.startscreen.StartScreenLambda.bodyComposable)
    @JvmField val tertiaryContent: Any = compiled(app.startscreen.StartScreenLambda.loginButtonComposable)
    @JvmField val outlineContent: Any = compiled(app.startscreen.StartScreenLambda.skipButtonComposable)
    @JvmField val defaultContent: Any = compiled(app.startscreen.StartScreenLambda.contentComposable)

    /**
     * Each field's wrapper is created once, when the object initialises. The wrapped content
     * receives the scope unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private fun compiled(content: Function1<*, Unit>): Any =
        { scope: Any?, _: Any?, _: Any? -> (content as (Any?) -> Unit)(scope) }
}

/*
 * Passes only the composer on to content, with 0 as the second argument. The scope and entry are
 * ignored, and the navigator and kind are not kept.
 */
package app.navigation

import app.navigation.routes.Navigator

/** The application route's content (scope, entry, composer, changed): the shell content the graph was given. */
class NavContentLambda(
    @JvmField val content: h0.a_2,
    navigator: Navigator,
    kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? = content(composer, 0)
}

/*
 * Wraps a route's content in a Box and hands it the route's argument bundle.
 */
package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.ViewModifier

/** Hosts a route's screen: the content given the route's arguments, in a box tagged with the route. */
object ScreenHosts {
    @JvmStatic
    fun host(modifier: androidx.compose.ui.Modifier, route: routes.Route, arguments: android.os.Bundle, content: (Any?) -> Any?, composer: runtime.Composer, changed: Int) {
        // The view tag holds route.path, so findViewWithTag with that path finds this host.
        Box(modifier then ViewModifier({ it.tag = route.path })) { content(arguments) }
    }
}

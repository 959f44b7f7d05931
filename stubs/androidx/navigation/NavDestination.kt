// Stands in for androidx.navigation.NavDestination: a route pattern with its arguments, content
// and parent graph. Instances are made as o2.v_2 (its shrunk name).
package androidx.navigation

import android.net.Uri
import android.os.Bundle

open class NavDestination(route: String?) {
    var route: String? = route
        set(value) {
            field = value
            id = value?.let { ("android-app://androidx.navigation/$it").hashCode() } ?: 0
        }
    var id: Int = route?.let { ("android-app://androidx.navigation/$it").hashCode() } ?: 0
    var parent: NavGraph? = null
    val arguments = LinkedHashMap<String, NavArgument>()

    /** The composable content: (scope, entry) or, from shrunk callers, (scope, entry, composer, changed). */
    var content: Any? = null

    /** The arguments in [target] when it is this destination's route filled in, or null. */
    fun matchRoute(target: String): Bundle? {
        val pattern = route ?: return null
        if (pattern == target) return defaults()
        // A full URI (scheme and host) is matched by its path and query only.
        val path = if ("://" in target) Uri.parse(target).let { full -> full.encodedPath.orEmpty().trimStart('/') + (full.encodedQuery?.let { "?$it" } ?: "") } else target
        val uri = Uri.parse("nav://x/$path")
        val patternUri = Uri.parse("nav://x/$pattern")
        val segments = uri.pathSegments
        val patternSegments = patternUri.pathSegments
        if (segments.size != patternSegments.size) return null
        val bundle = defaults()
        for (i in segments.indices) {
            val expected = patternSegments[i]
            // Only a whole segment can be a placeholder here; the library also fills placeholders
            // inside a segment, as in item{id}.
            if (expected.startsWith("{") && expected.endsWith("}")) {
                put(bundle, expected.substring(1, expected.length - 1), segments[i])
            } else if (expected != segments[i]) {
                return null
            }
        }
        for (name in patternUri.queryParameterNames) {
            val argName = patternUri.getQueryParameter(name)?.removeSurrounding("{", "}") ?: continue
            uri.getQueryParameter(name)?.let { put(bundle, argName, it) }
        }
        return bundle
    }

    private fun defaults(): Bundle {
        val bundle = Bundle()
        for ((name, argument) in arguments) argument.defaultValue?.let { argument.type.put(bundle, name, it) }
        return bundle
    }

    private fun put(bundle: Bundle, name: String, value: String) {
        val type = arguments[name]?.type ?: NavType.StringType
        type.put(bundle, name, type.parseValue(value))
    }

    companion object {
        /** This destination and its parent graphs, innermost first. */
        @JvmStatic
        val NavDestination.hierarchy: Sequence<NavDestination>
            get() = generateSequence(this) { it.parent }
    }
}

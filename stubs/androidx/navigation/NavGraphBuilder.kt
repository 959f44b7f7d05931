// Stands in for androidx.navigation.NavGraphBuilder (with navigation-compose's composable and
// navigation builders): collects destinations into a graph. Instances are made as o2.z_2.
package androidx.navigation

open class NavGraphBuilder(val startDestination: String, val route: String?) {
    private val destinations = ArrayList<NavDestination>()

    fun addDestination(destination: NavDestination) {
        destinations.add(destination)
    }

    /** A screen at [route]; [content] is drawn with the matched entry. */
    fun composable(route: String, arguments: List<NamedNavArgument> = emptyList(), content: (NavBackStackEntry) -> Unit) {
        addComposable(route, arguments, content)
    }

    /** As [composable], for content given as a composable lambda object (scope, entry, composer, changed). */
    fun addComposable(route: String, arguments: List<NamedNavArgument>?, content: Any) {
        val destination = o2.v_2(route)
        for (argument in arguments.orEmpty()) destination.arguments[argument.name] = argument.argument
        destination.content = content
        addDestination(destination)
    }

    /** A nested graph at [route] starting at [startDestination]. */
    fun navigation(startDestination: String, route: String, builder: NavGraphBuilder.() -> Unit) {
        addDestination(o2.z_2(startDestination, route).apply(builder).build())
    }

    fun build(): NavGraph {
        val graph = NavGraph(route, startDestination)
        for (destination in destinations) graph.addDestination(destination)
        return graph
    }
}

// Stand-in for androidx.navigation's NavGraph.findStartDestination step under a made-up name: from
// a graph to its start destination, from any other destination to nothing.
package routing

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

class ParentLookup private constructor() : (NavDestination) -> NavDestination? {
    companion object {
        @JvmField
        val INSTANCE = ParentLookup()
    }

    /**
     * The start is matched by route among the graph's own nodes, where the library looks it up by
     * startDestinationId.
     */
    override fun invoke(destination: NavDestination): NavDestination? =
        (destination as? NavGraph)?.let { graph -> graph.nodes.firstOrNull { it.route == graph.startDestinationRoute } }
}

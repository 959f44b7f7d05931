// Stands in for androidx.navigation.NavGraph: a destination holding child destinations and the
// route of its start destination.
package androidx.navigation

open class NavGraph(route: String?, var startDestinationRoute: String?) : NavDestination(route) {
    val nodes = ArrayList<NavDestination>()

    fun addDestination(destination: NavDestination) {
        destination.parent = this
        // Children with the same id both stay listed; the library replaces the earlier child that
        // has that id.
        nodes.add(destination)
    }

    /** The destination (searching nested graphs) whose route pattern matches [route]. */
    fun findByRoute(route: String): Pair<NavDestination, android.os.Bundle>? {
        for (node in nodes) {
            node.matchRoute(route)?.let { return node to it }
            if (node is NavGraph) node.findByRoute(route)?.let { return it }
        }
        return null
    }

    fun findById(id: Int): NavDestination? {
        if (this.id == id) return this
        for (node in nodes) {
            if (node.id == id) return node
            // Descends into nested graphs here; the library's findNode checks direct children and
            // then parent graphs.
            if (node is NavGraph) node.findById(id)?.let { return it }
        }
        return null
    }

    /** The routes of this graph and its nested graphs' destinations. */
    fun routes(): List<String?> = nodes.flatMap { if (it is NavGraph) listOf(it.route) + it.routes() else listOf(it.route) }

    /** Gives each destination the content of [other]'s destination at the same route. */
    fun takeContentOf(other: NavGraph) {
        for ((mine, theirs) in nodes.zip(other.nodes)) {
            if (mine is NavGraph && theirs is NavGraph) mine.takeContentOf(theirs) else mine.content = theirs.content
        }
    }

    /** The start destination, following nested graphs' own start destinations. */
    fun startLeaf(): NavDestination? {
        val start = nodes.firstOrNull { it.route == startDestinationRoute } ?: return null
        return if (start is NavGraph) start.startLeaf() else start
    }
}

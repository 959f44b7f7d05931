// Stands in for androidx.navigation.NavController: a back stack of entries over a graph, with
// navigate (pop-up, single top, saved and restored stacks), popBackStack and change listeners.
package androidx.navigation

import android.content.Context
import android.os.Bundle

open class NavController(val context: Context) {
    private var navGraph: NavGraph? = null
    val backQueue = ArrayList<NavBackStackEntry>()
    private val savedStacks = HashMap<Int, List<NavBackStackEntry>>()
    private val listeners = ArrayList<OnDestinationChangedListener>()

    fun interface OnDestinationChangedListener {
        fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?)
    }

    var graph: NavGraph
        get() = navGraph ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
        set(value) {
            val current = navGraph
            // A graph with the same routes (as a recomposition rebuilds it) keeps the back stack;
            // its destinations take the new content.
            if (current != null && current.routes() == value.routes()) {
                current.takeContentOf(value)
                return
            }
            navGraph = value
            backQueue.clear()
            val start = value.startLeaf() ?: throw IllegalArgumentException("Graph $value has no start destination")
            backQueue.add(createEntry(start, start.matchRoute(start.route ?: "")))
            dispatchChanged()
        }

    val currentBackStackEntry: NavBackStackEntry? get() = backQueue.lastOrNull()
    val currentDestination: NavDestination? get() = currentBackStackEntry?.destination
    /**
     * Only leaf destinations are stacked here, so this is the previous screen; the library also
     * stacks NavGraph entries, which can sit just below.
     */
    val previousBackStackEntry: NavBackStackEntry? get() = backQueue.getOrNull(backQueue.size - 2)

    fun addOnDestinationChangedListener(listener: OnDestinationChangedListener) {
        listeners.add(listener)
        currentBackStackEntry?.let { listener.onDestinationChanged(this, it.destination, it.arguments) }
    }

    fun removeOnDestinationChangedListener(listener: OnDestinationChangedListener) {
        listeners.remove(listener)
    }

    fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit = {}) {
        navigate(route, NavOptionsBuilder().apply(builder))
    }

    fun navigate(route: String, options: NavOptionsBuilder) {
        val (found, arguments) = graph.findByRoute(route)
            ?: throw IllegalArgumentException("Navigation destination that matches route $route cannot be found in the navigation graph $navGraph")
        // A nested graph opens at its start destination; its saved stack is kept under the graph.
        val destination = if (found is NavGraph) found.startLeaf() ?: found else found
        val popUpId = when {
            options.popUpToRoute != null -> graph.findByRoute(options.popUpToRoute!!)?.first?.id ?: -1
            else -> options.popUpToId
        }
        if (popUpId != -1) popTo(popUpId, options.inclusive, options.saveState)
        val restored = if (options.restoreState) savedStacks.remove(found.id) else null
        if (restored != null) {
            backQueue.addAll(restored)
        } else if (options.launchSingleTop && currentDestination?.id == destination.id) {
            // The entry on top stays (with its state); only its arguments change.
            currentBackStackEntry!!.arguments?.apply { clear(); putAll(arguments) }
        } else {
            backQueue.add(createEntry(destination, arguments))
        }
        dispatchChanged()
    }

    fun popBackStack(): Boolean {
        if (backQueue.size <= 1) return false
        backQueue.removeAt(backQueue.size - 1)
        dispatchChanged()
        return true
    }

    fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean = false): Boolean {
        val id = graph.findByRoute(route)?.first?.id ?: return false
        val popped = popTo(id, inclusive, saveState)
        if (popped) dispatchChanged()
        return popped
    }

    fun navigateUp(): Boolean = popBackStack()

    /** Pops entries above the one whose destination (or a parent graph) has [id]. */
    private fun popTo(id: Int, inclusive: Boolean, saveState: Boolean): Boolean {
        val index = backQueue.indexOfLast { entry -> NavDestination.run { entry.destination.hierarchy }.any { it.id == id } }
        if (index < 0) return false
        val keep = if (inclusive) index else index + 1
        if (keep >= backQueue.size) return false
        val removed = ArrayList(backQueue.subList(keep, backQueue.size))
        // Popped entries keep their view models here; the library clears a popped entry's
        // ViewModelStore unless its state is saved.
        backQueue.subList(keep, backQueue.size).clear()
        if (saveState) {
            // Saved under the top-level destination the removed stack started from.
            val first = removed.first().destination
            val key = NavDestination.run { first.hierarchy }.lastOrNull { it.parent?.id == graph.id }?.id ?: first.id
            savedStacks[key] = removed
        }
        return true
    }

    /** An entry whose view models come from the host activity's factory. */
    protected open fun createEntry(destination: NavDestination, arguments: Bundle?): NavBackStackEntry =
        o2.k(destination, arguments).also { entry ->
            (context as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.let { entry.viewModelFactory = it.defaultViewModelProviderFactory }
        }

    private fun dispatchChanged() {
        val entry = currentBackStackEntry ?: return
        for (listener in ArrayList(listeners)) listener.onDestinationChanged(this, entry.destination, entry.arguments)
    }
}

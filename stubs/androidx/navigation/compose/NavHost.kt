// Stands in for androidx.navigation.compose's NavHostKt: builds the graph into the controller and
// draws the current back stack entry's content, in a group keyed by the entry.
@file:JvmName("NavHostKt")
package androidx.navigation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit,
) {
    // Rebuilt on every composition so the destinations draw with the current values; a controller
    // that already has this graph keeps its back stack.
    navController.graph = o2.z_2(startDestination, route).apply(builder).build()
    val entry = navController.currentBackStackEntryAsState().value
    Box(modifier) {
        if (entry != null) {
            val composer = currentComposer
            composer.startReplaceGroup(entry.id.hashCode())
            drawEntry(entry)
            composer.endReplaceGroup()
        }
    }
}

/** Content written as (entry) or, by shrunk callers, as (scope, entry, composer, changed). */
@Suppress("UNCHECKED_CAST")
private fun drawEntry(entry: NavBackStackEntry) {
    when (val content = entry.destination.content) {
        is Function4<*, *, *, *, *> -> (content as Function4<Any?, Any?, Any?, Any?, Any?>)(null, entry, currentComposer, 0)
        is Function1<*, *> -> (content as Function1<Any?, Any?>)(entry)
    }
}

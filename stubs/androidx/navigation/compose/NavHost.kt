// Stands in for androidx.navigation.compose's NavHostKt: builds the graph into the controller and
// draws the current back stack entry's content, in a group keyed by the entry.
@file:JvmName("NavHostKt")
package androidx.navigation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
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
            // The entry owns the view models its screen asks for.
            CompositionLocalProvider(LocalViewModelStoreOwner provides entry) { drawEntry(entry) }
            composer.endReplaceGroup()
        }
    }
}

/** The scope a destination's content is drawn in (no transitions here). */
private object EntryScope : y.f_2

/** Content written as (entry) or, by shrunk callers, as (scope, entry, composer, changed). */
@Suppress("UNCHECKED_CAST")
private fun drawEntry(entry: NavBackStackEntry) {
    when (val content = entry.destination.content) {
        // A composable lambda object is a function of every arity: drawn with all four.
        is ComposableLambdaImpl -> content.invoke(EntryScope, entry, currentComposer, 0)
        is Function4<*, *, *, *, *> -> (content as Function4<Any?, Any?, Any?, Any?, Any?>)(EntryScope, entry, currentComposer, 0)
        is Function1<*, *> -> (content as Function1<Any?, Any?>)(entry)
    }
}

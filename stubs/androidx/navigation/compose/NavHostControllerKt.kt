// Stands in for androidx.navigation.compose's NavHostControllerKt: the current back stack entry as
// state, kept current by a destination listener while it stays in the composition.
@file:JvmName("NavHostControllerKt")
package androidx.navigation.compose

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

fun NavController.currentBackStackEntryAsState(): State<NavBackStackEntry?> =
    remember(this) { EntryState(this) }.state

private class EntryState(private val controller: NavController) : ComposerImpl.Forgettable {
    /**
     * Starts at the current entry, whereas the library collects currentBackStackEntryFlow from an
     * initial null, so its first composition sees null.
     */
    val state: MutableState<NavBackStackEntry?> = mutableStateOf(controller.currentBackStackEntry)
    private val listener = NavController.OnDestinationChangedListener { changed, _, _ ->
        state.value = changed.currentBackStackEntry
    }

    init {
        controller.addOnDestinationChangedListener(listener)
    }

    override fun onForgotten() {
        controller.removeOnDestinationChangedListener(listener)
    }
}

// Stands in for androidx.navigation.NavBackStackEntry: a destination on the back stack with its
// arguments, and the owner of that screen's view models (whose SavedStateHandle holds the arguments).
// Instances are made as o2.k (its shrunk name).
package androidx.navigation

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

open class NavBackStackEntry(val destination: NavDestination, val arguments: Bundle?) :
    ViewModelStoreOwner, SavedStateRegistryOwner, HasDefaultViewModelProviderFactory {
    val id: String = java.util.UUID.randomUUID().toString()

    private val registry = LifecycleRegistry.createUnsafe(this)
    private val savedStateController = SavedStateRegistryController.create(this)
    override val viewModelStore = ViewModelStore()
    override val lifecycle: Lifecycle get() = registry
    override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry

    /** The factory the screen's view models come from (the activity's, set by the controller). */
    var viewModelFactory: ViewModelProvider.Factory? = null

    init {
        savedStateController.performAttach()
        savedStateController.performRestore(null)
        enableSavedStateHandles()
        // Every entry stays RESUMED, even below the top or after it is popped; the library's
        // entries follow the host and drop to CREATED or DESTROYED.
        registry.currentState = Lifecycle.State.RESUMED
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory ?: ViewModelProvider.NewInstanceFactory()

    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@NavBackStackEntry)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@NavBackStackEntry)
            arguments?.let { set(DEFAULT_ARGS_KEY, it) }
        }
}

// Stands in for androidx.activity.ComponentActivity: lifecycle, view model store, saved state and
// context-available listeners over a plain Activity (the library needs resources aapt cannot link).
package androidx.activity

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

open class ComponentActivity : android.app.Activity(), LifecycleOwner, ViewModelStoreOwner,
    HasDefaultViewModelProviderFactory, SavedStateRegistryOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedStateController = SavedStateRegistryController.create(this)
    private val contextListeners = ArrayList<(Context) -> Unit>()
    private var store: ViewModelStore? = null

    init {
        enableSavedStateHandles()
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry

    override val viewModelStore: ViewModelStore
        get() {
            if (store == null) {
                store = (lastNonConfigurationInstance as? ViewModelStore) ?: ViewModelStore()
            }
            return store!!
        }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = SavedStateViewModelFactory(application, this, intent?.extras)

    override val defaultViewModelCreationExtras: CreationExtras
        get() {
            val extras = MutableCreationExtras()
            application?.let { extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = it }
            extras[SAVED_STATE_REGISTRY_OWNER_KEY] = this
            extras[VIEW_MODEL_STORE_OWNER_KEY] = this
            intent?.extras?.let { extras[DEFAULT_ARGS_KEY] = it }
            return extras
        }

    fun addOnContextAvailableListener(listener: (Context) -> Unit) {
        // A listener added after onCreate is never called here. The library calls such a listener
        // at once with the context it already has.
        contextListeners.add(listener)
    }

    @Deprecated("kept for the activity's own retain path")
    override fun onRetainNonConfigurationInstance(): Any? = store

    override fun onCreate(savedInstanceState: Bundle?) {
        savedStateController.performRestore(savedInstanceState)
        for (listener in ArrayList(contextListeners)) listener(this)
        super.onCreate(savedInstanceState)
        // Observers get ON_CREATE inside a subclass's super.onCreate, before the rest of that
        // onCreate runs. The library delivers it after the whole onCreate.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The lifecycle state is left as it is. The library moves it to CREATED before saving.
        super.onSaveInstanceState(outState)
        savedStateController.performSave(outState)
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
        if (!isChangingConfigurations) store?.clear()
    }
}

/*
 * Routes view model creation: classes listed in the keys are built from a new view model
 * component, and the rest go to the delegate factory.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ComponentArgs
import assets.AssetDownloadDaoHelper

/**
 * Creates the view models whose class is among the activity component's [keys] from a fresh view
 * model component (with a SavedStateHandle from the extras); any other class goes to [delegate].
 */
class ViewModelFactory(
    val keys: N8.b_2<*>,
    val delegate: ViewModelProvider.Factory,
    val componentBuilder: AssetDownloadDaoHelper,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        if (!keys.containsKey(modelClass)) return delegate.create(modelClass, extras)
        // A new component for each call gives every created view model its own SavedStateHandle
        // taken from the extras.
        val component = componentBuilder.build(extras.createSavedStateHandle())
        // The keys are listed in the order of the view model component's providers.
        val providers = with(component) {
            listOf(provider0, provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11)
        }
        // The class name's position in the key map picks the provider; a key third in map order
        // gets provider2. An index above 11 throws, and because the cast is unchecked, a provider
        // of the wrong type surfaces only at the caller.
        val index = keys.map.keys.indexOf(modelClass.name)
        @Suppress("UNCHECKED_CAST")
        return providers[index].get() as T
    }
}

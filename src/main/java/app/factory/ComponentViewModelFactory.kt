/*
 * A ViewModelProvider factory that wraps the application's Hilt component in the component kept by
 * the activity view model.
 */
package app.factory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppComponent
import app.di.ApplicationComponent
import dagger.hilt.EntryPoints
import hilt.ActivityViewModel

/**
 * Creates the view model that keeps an activity's retained component ([kind] 1): the retained
 * component is built over the application's singleton component.
 */
class ComponentViewModelFactory(val kind: Int, val owner: ComponentActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The component comes from the application, so every activity builds on the same singleton
        // component.
        val appComponent = EntryPoints.get(owner.application, K8.c_2::class.java) as AppComponent
        // The model is built the same way whatever modelClass asks for, then cast unchecked to T.
        @Suppress("UNCHECKED_CAST")
        return ActivityViewModel(ApplicationComponent(appComponent)) as T
    }
}

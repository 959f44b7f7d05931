// Stand-in for activity-ktx's viewModels: the activity's view model of that class, made by the
// factory on first use.
@file:JvmName("ActivityViewModelLazyKt")
package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = lazy {
    // Without a producer, this uses NewInstanceFactory. activity-ktx falls back to the activity's
    // default saved-state factory and passes its creation extras.
    ViewModelProvider(this, factoryProducer?.invoke() ?: ViewModelProvider.NewInstanceFactory())[VM::class.java]
}

// Stand-in for lifecycle-viewmodel's initializer factory under R8's merged name (androidx.lifecycle.U_2):
// kind 1 creates the viewer settings view model.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import app.settings.SettingsViewModel

class U_2(private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (kind) {
        1 -> SettingsViewModel() as T
        else -> throw IllegalArgumentException("No view model of kind $kind")
    }
}

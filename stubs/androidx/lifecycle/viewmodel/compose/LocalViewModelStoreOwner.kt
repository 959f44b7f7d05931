// Stands in for androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner: the owner of the view
// models of the content drawn (a navigation entry, else the activity).
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner

object LocalViewModelStoreOwner {
    private val local = compositionLocalOf<ViewModelStoreOwner?> { null }

    val current: ViewModelStoreOwner?
        get() = local.current ?: LocalContext.current as? ViewModelStoreOwner

    infix fun provides(owner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> = local provides owner
}

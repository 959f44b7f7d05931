/*
 * The visibility holder starts false, so the sheet begins hidden.
 */
package settings

import androidx.lifecycle.ViewModel
import flow.MutableStateHolder

/** A settings sheet's view model: whether the sheet is shown. */
class SettingsViewModel : ViewModel() {
    @JvmField
    val visible = MutableStateHolder(false)
}

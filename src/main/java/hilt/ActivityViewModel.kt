/*
 * Created with its view model, so the component and one compat holder live until the view model is
 * cleared, not just one activity instance.
 */
package hilt

import androidx.lifecycle.ViewModel
import app.di.ApplicationComponent
import compat.CompatHolder

/**
 * Keeps the activity's retained component across configuration changes, with the holder of the
 * creation extras that the view models' saved state comes from.
 */
class ActivityViewModel(@JvmField val component: ApplicationComponent) : ViewModel() {
    @JvmField
    val compatHolder = CompatHolder(22)
}

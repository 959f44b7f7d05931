/*
 * Writes the downloaded-only filter through its update use case and exposes the observing use case
 * for reading it.
 */
package filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvoto.kt3.domain.reference.usecase.UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl
import domain.ObservePreferencesUseCase
import kotlinx.coroutines.launch

/** The list filter: reads the preferences and sets whether only downloaded teams are shown. */
class FilterViewModel(
    private val updateShowDownloadedOnly: UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl,
    @JvmField val observePreferences: ObservePreferencesUseCase,
) : ViewModel() {
    fun setShowDownloadedOnly(value: Boolean) {
        // Launched in viewModelScope, so the call returns at once and a write still running is
        // cancelled when the view model is cleared.
        viewModelScope.launch { updateShowDownloadedOnly(value) }
    }
}

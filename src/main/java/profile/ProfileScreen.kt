/*
 * Draws the menu tab as a column of clickable labels, or the language screen in its place once the
 * language label is clicked. A remembered flag decides which: the language click sets it and the
 * language screen's back action clears it, so both switches happen through recomposition. Both
 * view models come from the current view-model store owner, which returns the same instance on
 * every recomposition.
 */
package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.localization.LanguageScreen
import app.localization.LanguageViewModel
import app.ui.DispatchAction
import compat.CompatHolder
import com.melvoto.kt3.R

/**
 * The menu tab: its items over the profile's view model (report a problem opens the mail chooser);
 * Language logs its screen view through [logScreenView] (DispatchAction kind 3) and shows the
 * language screen in the tab until it goes back.
 */
object ProfileScreen {
    @JvmStatic
    fun render(modifier: Modifier?, logScreenView: CompatHolder) {
        val viewModel = ViewModelProvider(LocalViewModelStoreOwner.current!!)[ProfileViewModel::class.java]
        val context = LocalContext.current
        val languageShown = remember { mutableStateOf(false) }
        if (languageShown.value) {
            val languageViewModel = ViewModelProvider(LocalViewModelStoreOwner.current!!)[LanguageViewModel::class.java]
            // Returning here skips the column, so only one of the two screens is drawn at a time.
            return LanguageScreen(languageViewModel, modifier ?: Modifier) { languageShown.value = false }
        }
        Column(modifier ?: Modifier) {
            Text(text = stringResource(R.string.menu_report_problem), modifier = Modifier.clickable { viewModel.reportProblem(context) })
            Text(text = stringResource(R.string.menu_language), modifier = Modifier.clickable { DispatchAction(3, { languageShown.value = true }, logScreenView)() })
        }
    }
}

/*
 * Compose UI for picking the app language from the view model's flows. Selecting and applying go
 * through DispatchAction kinds 5 and 4, and applying reports back by clearing a remembered shown
 * flag, which the click handler checks before calling onBack.
 */
package app.localization

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.DispatchAction
import com.melvoto.kt3.R

/** The language screen: its title over the offered languages. */
@Composable
fun LanguageScreen(viewModel: LanguageViewModel, modifier: Modifier, onBack: () -> Any?) {
    Column(modifier) {
        Text(text = stringResource(R.string.menu_language))
        LanguageOptions(viewModel, Modifier, onBack)
    }
}

/**
 * One row per offered language, named in its own language; a tap selects it (DispatchAction kind 5).
 * Apply (kind 4) makes the selected language the app's (the activities are built again in it, and
 * the start seeds the data again for it), then closes the screen through its shown state.
 */
@Composable
fun LanguageOptions(viewModel: LanguageViewModel, modifier: Modifier, onBack: () -> Any?) {
    val selected = viewModel.selectedLanguage.collectAsState().value
    @Suppress("UNCHECKED_CAST")
    val languages = viewModel.availableLanguages.collectAsState().value as List<Pair<String, Int>>
    val shown = remember { mutableStateOf(true) }
    Column(modifier) {
        for ((code, name) in languages) {
            // The row and its radio button dispatch the same action, so tapping either one selects
            // the code.
            Row(Modifier.clickable { DispatchAction(5, viewModel, code)() }) {
                RadioButton(selected == code, { DispatchAction(5, viewModel, code)() })
                Text(text = stringResource(name))
            }
        }
        Text(text = stringResource(R.string.language_apply), modifier = Modifier.clickable {
            DispatchAction(4, viewModel, shown)()
            // Checked right after the dispatch, so onBack runs only when kind 4 cleared shown
            // before returning.
            if (!shown.value) onBack()
        })
    }
}

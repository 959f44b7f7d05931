package app.localization

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.LocaleListCompat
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
 * One row per offered language, named in its own language; a tap selects it. Apply leaves the
 * screen and makes the selected language the app's: the activities are built again in it, and the
 * start seeds the data again for it.
 */
@Composable
fun LanguageOptions(viewModel: LanguageViewModel, modifier: Modifier, onBack: () -> Any?) {
    val selected = viewModel.selectedLanguage.collectAsState().value
    @Suppress("UNCHECKED_CAST")
    val languages = viewModel.availableLanguages.collectAsState().value as List<Pair<String, Int>>
    Column(modifier) {
        for ((code, name) in languages) {
            Row(Modifier.clickable { viewModel.selectedLanguage.value = code }) {
                RadioButton(selected == code, { viewModel.selectedLanguage.value = code })
                Text(text = stringResource(name))
            }
        }
        Text(text = stringResource(R.string.language_apply), modifier = Modifier.clickable {
            onBack()
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(viewModel.selectedLanguage.value as String))
            viewModel.availableLanguages.value = LanguageViewModel.buildLanguageOptions()
        })
    }
}

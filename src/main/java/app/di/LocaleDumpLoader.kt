package app.di

import com.melvoto.kt3.MainActivity
import java.util.Locale

// Imports the bundled data dump for the locale's language.
internal suspend fun loadLocaleDump(
    activity: MainActivity,
    locale: Locale,
) {
    // Only the language code is passed, so "en-GB" and "en-US" load the same dump.
    activity.viewModelLazy.value.importUseCase.load("dump.json", locale.language)
}

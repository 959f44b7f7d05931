/*
 * Keeps one locale state per reference view model in a weak map and hands it, with the current
 * locale, to SyncLocaleCoroutine.
 */
package app.localization

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.reference.ui.ReferenceViewModel
import app.reference.ui.SyncLocaleCoroutine
import java.util.Locale
import java.util.WeakHashMap

/** The locale each reference view model last loaded its list for, kept as long as the view model. */
private val loadedLocales = WeakHashMap<ReferenceViewModel, MutableState<Locale>>()

/**
 * Reloads [viewModel]'s list when the app's language is no longer the one it was loaded for (the
 * language was changed and the screen built again). A view model seen first loaded [locale] itself.
 */
fun syncReferenceLocale(viewModel: ReferenceViewModel, locale: Locale) {
    // WeakHashMap is not thread-safe, so access is synchronized; a view model seen for the first
    // time gets a state seeded with the current locale.
    val localeState = synchronized(loadedLocales) { loadedLocales.getOrPut(viewModel) { mutableStateOf(locale) } }
    SyncLocaleCoroutine(locale, viewModel, localeState).sync()
}

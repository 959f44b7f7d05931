// Stand-in for kotlin's lazy() and Room's appendPlaceholders under a made-up name; R8 merged the
// app's language screen composables into it too (languageScreen, languageOptions).
package app.core

object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) = androidx.room.util.appendPlaceholders(builder, count)

    @JvmStatic
    fun languageScreen(changed: Int, viewModel: app.localization.LanguageViewModel, composer: composition.Composer?, modifier: androidx.compose.ui.Modifier, onBack: () -> Any?) =
        app.localization.LanguageScreen(viewModel, modifier, onBack)

    @JvmStatic
    fun languageOptions(changed: Int, viewModel: app.localization.LanguageViewModel, composer: composition.Composer?, modifier: androidx.compose.ui.Modifier, onBack: () -> Any?) =
        app.localization.LanguageOptions(viewModel, modifier, onBack)
}

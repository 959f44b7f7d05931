// Stand-in for a shrunk Compose text helper (Z5.f_2): a0 is setFontVariationSettings, which leaves the
// typeface as it is when the settings hold no variations (the stand-in settings never do); I is
// ConfigurationCompat.getLocales, whose b(index) is the locale at index, or null past the end; h is a
// screen composable; c0 is kotlin's Result.throwOnFailure.
package Z5

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface

object f_2 {
    @JvmStatic
    fun a0(typeface: Typeface?, settings: Y0.z_2, context: Context): Typeface? =
        app.limits.LocaleUtils.setFontVariationSettings(typeface, settings, context)

    @JvmStatic
    fun c0(result: Any?) = app.limits.LocaleUtils.throwOnFailure(result)

    @JvmStatic
    fun I(configuration: Configuration): Locales = Locales(configuration.locales)

    /**
     * A shrunk screen composable (onBack, onItemSelected, modifier, view model, composer, changed) that a
     * route's kind 1 draws; no graph in the sources registers that kind, and the screen is not in them.
     */
    @JvmStatic
    fun h(onBack: () -> Unit, onItemSelected: (Any?) -> Unit, modifier: Any?, viewModel: Any?, composer: Z.n_2?, changed: Int) {
        throw UnsupportedOperationException("The screen is not in the sources")
    }

    class Locales(private val list: android.os.LocaleList) {
        fun b(index: Int): java.util.Locale? = if (index < list.size()) list.get(index) else null
    }
}

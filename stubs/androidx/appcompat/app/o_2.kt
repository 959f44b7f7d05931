// Stand-in for AppCompatDelegate's API 33 helper under its shrunk name (o_2): b sets the locale
// manager's application locales.
package androidx.appcompat.app

import android.app.LocaleManager
import android.os.LocaleList

object o_2 {
    @JvmStatic
    fun b(localeManager: Any, locales: LocaleList) = applyLocales(localeManager as LocaleManager, locales)
}

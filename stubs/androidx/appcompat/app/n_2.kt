// Stand-in for AppCompatDelegate's API 24 helper under its shrunk name (n_2): a is LocaleList.forLanguageTags.
package androidx.appcompat.app

import android.os.LocaleList

object n_2 {
    @JvmStatic
    fun a(tags: String): LocaleList = LocaleList.forLanguageTags(tags)
}

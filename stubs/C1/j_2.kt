// Stand-in for androidx.core.os.LocaleListCompat under its shrunk name (C1.j_2): a is its platform
// wrapper (k_2), whose a is the LocaleList; a(tags) is forLanguageTags.
package C1

import android.os.LocaleList

class j_2(@JvmField val a: k_2) {
    override fun equals(other: Any?) = other is j_2 && other.a.a == a.a

    override fun hashCode() = a.a.hashCode()

    companion object {
        @JvmStatic
        fun a(tags: String) = j_2(k_2(LocaleList.forLanguageTags(tags)))
    }
}

class k_2(@JvmField val a: LocaleList)

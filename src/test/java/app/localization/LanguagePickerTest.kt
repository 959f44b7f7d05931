/*
 * Walks the menu's language screen to pick French. It then checks that the platform LocaleManager,
 * the JVM default locale, the recreated activity's texts and its reseeded data all follow the
 * choice. A second test checks the order of the language options.
 */
package app.localization

import android.app.LocaleManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melvoto.kt3.Launcher
import com.melvoto.kt3.MainActivity
import com.melvoto.kt3.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** The menu's language screen: the language picked becomes the app's, its texts and its data. */
@RunWith(RobolectricTestRunner::class)
class LanguagePickerTest {
    private val initial = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(initial)

    private fun texts(root: View): List<String> =
        ((root as? TextView)?.text?.toString()?.let(::listOf) ?: emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun pickingFrenchInTheMenuAppliesItAndReseeds() {
        Locale.setDefault(Locale.ENGLISH)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val first = controller.get()
        Launcher.settle(first)
        // Each tap is asserted with its label as the failure message, so a missing button names
        // itself.
        for (label in listOf("SKIP", "Menu", "Language", "Français", "Apply")) assertTrue(label, Launcher.tap(first, label))

        // The pick is stored as the app's locales and reads back as the tag "fr".
        assertEquals("fr", first.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
        assertEquals("fr", Locale.getDefault().language)
        // Applying the language recreates the activity, so the controller now returns a new
        // instance and the first one is destroyed.
        val activity = controller.get()
        assertTrue(first.isDestroyed)
        Launcher.settle(activity)
        Launcher.tap(activity, "SKIP")
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Recherche", "Lantern Wardens (FR)")))
    }

    @Test
    fun offersSevenLanguagesTheCurrentOneFirst() {
        // With German as the default, "de" comes first, followed by English, French, Spanish,
        // Italian, Japanese and Chinese in that order.
        Locale.setDefault(Locale.GERMAN)
        assertEquals(
            listOf("de" to R.string.language_german, "en" to R.string.language_english, "fr" to R.string.language_french,
                "es" to R.string.language_spanish, "it" to R.string.language_italian, "ja" to R.string.language_japanese,
                "zh" to R.string.language_chinese),
            LanguageViewModel.buildLanguageOptions(),
        )
    }
}

/*
 * Starts the app in English, then switches both the JVM default locale and Robolectric's resource
 * qualifiers to French and recreates the activity. It expects French UI strings and French seeded
 * data.
 */
package app.localization

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melvoto.kt3.Launcher
import com.melvoto.kt3.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** A change of the app's language: the texts follow, the data is seeded again for it and the lists show it. */
@RunWith(RobolectricTestRunner::class)
class LanguageChangeTest {
    private val initial = Locale.getDefault()

    /**
     * Locale.setDefault changes the locale for the whole JVM, so it is reset after each test.
     */
    @After
    fun restore() = Locale.setDefault(initial)

    /**
     * Collects TextView texts depth-first in child order; any other view adds only its children's
     * texts.
     */
    private fun texts(root: View): List<String> =
        ((root as? TextView)?.text?.toString()?.let(::listOf) ?: emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun switchingToFrenchReseedsAndShowsFrenchTexts() {
        Locale.setDefault(Locale.ENGLISH)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Launcher.settle(controller.get())
        Launcher.tap(controller.get(), "SKIP")
        assertTrue(texts(controller.get().window.decorView).contains("Lantern Wardens"))

        Locale.setDefault(Locale.FRENCH)
        RuntimeEnvironment.setQualifiers("fr")
        // The locale and the qualifiers both change before recreate, so resources and seeded data
        // both follow French.
        controller.recreate()
        val activity = controller.get()
        Launcher.settle(activity)
        Launcher.tap(activity, "SKIP")
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.contains("Recherche"))
        assertTrue(shown.toString(), shown.contains("Lantern Wardens (FR)"))
    }
}

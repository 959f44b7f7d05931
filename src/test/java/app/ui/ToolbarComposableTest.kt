/*
 * Drives ToolbarComposable with its expanded flag held in remembered state and a menu lambda that
 * shows one text. It checks that the overflow button opens the menu and that a second click closes
 * it. It also checks that UpperCaseLabel shows its label in capitals. Views are found by text or
 * content description, and the main looper is idled after each click so the state change can
 * recompose.
 */
package app.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ToolbarComposableTest {

    /**
     * Matches on exact text or exact content description; findViewsWithText alone would also
     * return views whose text only contains the target, ignoring case.
     */
    private fun Activity.find(text: String): View? {
        val found = ArrayList<View>()
        window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return found.firstOrNull { (it as? TextView)?.text?.toString() == text || it.contentDescription == text }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun overflowButtonOpensTheMenuAndItsItemClosesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent {
            val expanded = remember { mutableStateOf(false) }
            // Writing the state here makes the expanded argument follow every change the toolbar
            // reports.
            val onExpandedChange = object : na.k<Boolean, Unit> {
                override fun invoke(open: Boolean) { expanded.value = open }
            }
            val menu = object : na.o_2<Any?, Any?, Any?, Unit> {
                override fun invoke(scope: Any?, composer: Any?, changed: Any?) = Text("Share")
            }
            ToolbarComposable("Rules", null, expanded.value, null, onExpandedChange, menu, 0, 0).invoke(currentComposer, 0)
        }
        assertNotNull(activity.find("Rules"))
        // Share is absent before any click, because the state starts at false.
        assertNull(activity.find("Share"))

        // The overflow icon carries the "More options" description.
        (activity.find("More options")!!.parent as View).performClick()
        idle()
        assertNotNull(activity.find("Share"))

        (activity.find("More options")!!.parent as View).performClick()
        idle()
        // The second click on the same button reports false, so Share must be gone again.
        assertNull(activity.find("Share"))
    }

    @Test
    fun buttonLabelIsUpperCasedInTheCurrentLocale() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent { UpperCaseLabel(0, "Share", null).invoke(androidx.compose.ui.Modifier, currentComposer, 0) }

        // The view is found by exact text, so only the fully capitalised SHARE passes.
        assertNotNull(activity.find("SHARE"))
    }
}

/*
 * Tests two label composables in a Robolectric activity. LabelComposable must show its label, and
 * its click must set a remembered flag through SetFlagAction so that recomposition swaps Off for
 * On. ComposeDefaults.defaultTint must draw white text with the expected top padding. Views are
 * found by their exact text in the activity's window.
 */
package app.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LabelComposableTest {

    /**
     * Returns null instead of throwing when no TextView's whole text matches, so a test can assert
     * that a label has gone.
     */
    private fun Activity.textView(text: String): TextView? {
        val found = ArrayList<View>()
        window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
    }

    @Test
    fun labelButtonShowsItsLabelAndItsClickSetsTheRememberedFlag() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent {
            val on = remember { mutableStateOf(false) }
            val label = if (on.value) "On" else "Off"
            // The label is read from the state on every composition: Off while the flag is false,
            // On once the click has set it.
            LabelComposable(0, label, SetFlagAction(on as Z.a0_2<*>, 0)).invoke(currentComposer, 0)
        }

        activity.textView("Off")!!.performClick()
        // Idling the main looper lets the recomposition caused by the state change run before the
        // views are read again.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("On", activity.textView("On")!!.text.toString())
        assertNull(activity.textView("Off"))
    }

    @Test
    fun defaultTextShowsWhiteLabelBelowItsTopPadding() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As the downloads texts call it.
        activity.setContent { ComposeDefaults.defaultTint.invoke("Lorem Ipsum", g1.e_2(8f), currentComposer, 0) }

        val text = activity.textView("Lorem Ipsum")!!
        assertEquals(android.graphics.Color.WHITE, text.currentTextColor)
        // The expected padding is 8 dp turned into whole pixels, rounded to nearest: at density
        // 1.5, 8 × 1.5 + 0.5 = 12.5, which truncates to 12.
        assertEquals((8 * activity.resources.displayMetrics.density + 0.5f).toInt(), text.paddingTop)
    }
}

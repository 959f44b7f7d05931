/*
 * Checks that PageListComposable shows its three side texts and its title, and that a click and a
 * long click on the title reach two separate actions in that order. It also checks that
 * PanelComposable and TextComposable colour their texts. Views are found by exact text in the
 * activity's window.
 */
package app.ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PageListComposableTest {

    /**
     * Throws when no TextView's text equals text exactly, so every lookup is also an assertion
     * that the text is on screen.
     */
    private fun Activity.textView(text: String): TextView {
        val found = ArrayList<View>()
        window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<TextView>().first { it.text.toString() == text }
    }

    @Test
    fun rowShowsItsTextsAndTellsTapFromLongPress() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = ArrayList<String>()
        val tap = object : na.a_2<Unit> { override fun invoke() { events += "tap" } }
        val press = object : na.a_2<Unit> { override fun invoke() { events += "press" } }
        activity.setContent {
            PageListComposable(null, T0.f_2(6, "12", null), T0.f_2(6, "PDF", null), "Core Rules", tap, "Rules", press, 0, 0)
                .invoke(currentComposer, 0)
        }
        // Each lookup throws if its text is missing; that is the whole check for these three
        // labels.
        listOf("12", "PDF", "Rules").forEach { activity.textView(it) }

        activity.textView("Core Rules").performClick()
        activity.textView("Core Rules").performLongClick()

        // The events list keeps call order, so the tap must be recorded before the long press, and
        // neither may fire twice.
        assertEquals(listOf("tap", "press"), events)
    }

    @Test
    fun panelTextTakesTheLabelStyleAndTextItsColour() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent {
            Column {
                PanelComposable(T0.f_2(6, "Operatives", null), 0).invoke(currentComposer, 0)
                // This packed long colour is expected to be drawn as Color.RED.
                TextComposable(0, "Ready", 0xFFFF0000L shl 32).invoke(currentComposer, 0)
            }
        }

        assertEquals(Color.BLACK, activity.textView("Operatives").currentTextColor)
        assertEquals(Color.RED, activity.textView("Ready").currentTextColor)
    }
}

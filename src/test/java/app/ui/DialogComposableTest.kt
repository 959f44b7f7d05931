/*
 * Checks in Robolectric that DialogComposable shows its title and runs its action only when built
 * enabled. Two buttons share one counting action: the enabled one is clicked, and the disabled one
 * is judged by the enabled flag of its text's parent view.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogComposableTest {

    /**
     * Keeps only the TextView whose whole text equals text, because findViewsWithText also returns
     * views whose text merely contains it, ignoring case; first throws when no view matches.
     */
    private fun Activity.textView(text: String): TextView {
        val found = ArrayList<View>()
        window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<TextView>().first { it.text.toString() == text }
    }

    @Test
    fun dialogButtonShowsItsTitleAndRunsItsActionOnlyWhileEnabled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var taps = 0
        val action = object : na.a_2<Unit> { override fun invoke() { taps++ } }
        activity.setContent {
            androidx.compose.foundation.layout.Column {
                DialogComposable(0, "Save", null, action, true).invoke(currentComposer, 0)
                DialogComposable(0, "Delete", null, action, false).invoke(currentComposer, 0)
            }
        }

        // One click on the enabled button must raise taps from 0 to 1. The disabled button is not
        // clicked; it is checked through its text's parent instead.
        activity.textView("Save").performClick()
        assertEquals(1, taps)
        assertFalse((activity.textView("Delete").parent as View).isEnabled)
    }
}

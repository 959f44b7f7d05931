/*
 * Composes AppShell into a plain activity and reads the views it produces. The shell is a column
 * whose first child is the current tab's screen and whose second child is the navigation bar or
 * rail. Each step idles the main looper so that composition and clicks take effect before any text
 * is read.
 */
package app.nav

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppShellTest {
    private fun show(): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The window size class is computed from the activity, so each test's qualifiers choose
        // between the bar and the rail.
        activity.setContent { AppShell(activity, calculateWindowSizeClass(activity), compat.CompatHolder(22)) }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun texts(root: View): List<String> =
        ((root as? TextView)?.text?.toString()?.let(::listOf) ?: emptyList()) +
            ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    /** The shell's column: the tab's screen above the bar. */
    private fun shell(activity: Activity) = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup

    /**
     * Finds the TextView with this label in the bar, then walks up its parents to the first
     * clickable view, because the text itself need not be the click target.
     */
    private fun click(activity: Activity, label: String) {
        fun find(view: View): View? = if ((view as? TextView)?.text == label) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        generateSequence(find(shell(activity).getChildAt(1))) { it.parent as? View }.first(View::isClickable).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theBarShowsTheFourTabsAndATabSwitchShowsThatTabsScreen() {
        val activity = show()
        assertEquals(listOf("Search", "Saved", "Settings", "Menu"), texts(shell(activity).getChildAt(1)))
        // The Search tab's screen is shown first.
        assertEquals(listOf("Search"), texts(shell(activity).getChildAt(0)))

        click(activity, "Settings")

        assertEquals(listOf("Settings"), texts(shell(activity).getChildAt(0)))
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    fun aCompactLandscapeWindowGetsTheRailWithItsCaptions() {
        val activity = show()

        assertEquals(listOf("SEARCH", "SAVED", "SETTINGS", "MENU"), texts(shell(activity).getChildAt(1)))
    }
}

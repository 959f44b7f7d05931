/*
 * Composes LaunchFlow directly into a plain activity and checks the startup path. While seeding
 * has no result, a loading screen shows; once seeding succeeds, the start screen shows; after
 * SKIP, the four-tab shell shows; and a failed sign-in shows its message on screen. The seeding
 * result is held in Compose state, so changing it recomposes the flow.
 */
package app.nav

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LaunchFlowTest {
    private fun texts(root: View): List<String> =
        ((root as? TextView)?.text?.toString()?.let(::listOf) ?: emptyList()) +
            ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun onceSeededSkipLeavesTheStartScreenForTheFourTabShell() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // lateinit lets the test read back the o2.B_2 instance created inside composition, and
        // remember keeps that one instance across recompositions.
        lateinit var navController: o2.B_2
        // null means seeding has not finished yet.
        val seeding = mutableStateOf<Result<Unit>?>(null)
        activity.setContent {
            navController = remember { o2.B_2(activity) }
            LaunchFlow(activity, navController, calculateWindowSizeClass(activity), seeding.value, compat.CompatHolder(22))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertEquals(listOf("Preparing the library…"), texts(content))
        // A successful result moves the flow to the start screen.
        seeding.value = Result.success(Unit)
        shadowOf(Looper.getMainLooper()).idle()

        // Finds the SKIP text and clicks its first clickable ancestor.
        fun find(view: View): View? = if ((view as? TextView)?.text == "SKIP") view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        generateSequence(find(content)) { it.parent as? View }.first(View::isClickable).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Search appears twice, once from the Search screen and once from the bar.
        assertEquals(listOf("Search", "Search", "Saved", "Settings", "Menu"), texts(content))
        // The start screen is not left on the back stack below the shell.
        assertNull(navController.previousBackStackEntry)
    }

    @Test
    fun aFailedSignInShowsItsMessageOnTheScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent {
            // Seeding is already successful, so the start screen with SIGN IN shows at once.
            LaunchFlow(activity, remember { o2.B_2(activity) }, calculateWindowSizeClass(activity), Result.success(Unit), compat.CompatHolder(22))
        }
        assertTrue(com.melvoto.kt3.Launcher.tap(activity, "SIGN IN"))
        val message = com.melvoto.kt3.Launcher.find(activity.window.decorView, TextView::class.java).single { it.text == "Sign-in is not available right now." }
        // The message must have a height and end within its parent's bounds, so it is not clipped
        // off the bottom.
        assertTrue(message.height > 0 && message.bottom <= (message.parent as View).height)
    }
}

/*
 * Renders the start screen's content into a plain activity with a given seeding result and reads
 * back the views it produces. null stands for seeding still running, success for a finished
 * seeding, and failure for one that failed. Each test idles the main looper so composition is
 * done, then compares the TextViews' texts in tree order and looks for a progress bar.
 */
package app.startscreen

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartScreenTest {
    private fun show(seeding: Result<Unit>?): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent { e1.e_2.g(l5.c_2(seeding, false, {}, {}), Modifier, StartScreenContent()) }
        // Runs pending main-looper work so the content is composed and laid out before the views
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The root first, then each child's subtree in turn, so texts come out in depth-first order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(activity: Activity) = views(activity.window.decorView).mapNotNull { (it as? TextView)?.text?.toString() }

    @Test
    fun afterSeedingTheStartScreenShowsItsTitleTextAndButtons() {
        val activity = show(Result.success(Unit))

        // After success: title, body text, then the two buttons, in that order and nothing else.
        assertEquals(listOf("YOUR REFERENCE LIBRARY", activity.getString(com.melvoto.kt3.R.string.start_local_card_body), "SIGN IN", "SKIP"), texts(activity))
    }

    @Test
    fun whileSeedingRunsOnlyTheSpinnerAndItsMessageShow() {
        val activity = show(null)

        assertTrue(views(activity.window.decorView).any { it is ProgressBar })
        // While seeding runs, the progress message is the only text.
        assertEquals(listOf("Preparing the library…"), texts(activity))
    }

    @Test
    fun aFailedSeedingShowsItsErrorInsteadOfTheButtons() {
        val activity = show(Result.failure(IllegalStateException("broken dump")))

        assertEquals(listOf(activity.getString(com.melvoto.kt3.R.string.start_seeding_error)), texts(activity))
        // On failure the error text replaces everything else, and no spinner remains.
        assertFalse(views(activity.window.decorView).any { it is ProgressBar })
    }
}

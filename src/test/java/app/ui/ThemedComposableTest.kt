/*
 * Renders single themed composables in a Robolectric activity and inspects the flattened view tree
 * under the content frame. The back button test composes ThemedComposable next to a text fed from
 * a state. It clicks the arrow, changes the state to force a recomposition, and clicks again,
 * expecting both clicks to reach the same counting lambda. The other tests check a button's
 * upper-cased label and icon count, a preview's vertical text stack, and an icon's content
 * description against string resources.
 */
package app.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import com.melvoto.kt3.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThemedComposableTest {

    /**
     * Lists a view followed by all its descendants, each parent before its children, so the result
     * follows drawing order.
     */
    private fun View.all(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

    /**
     * Starts at the content frame, so views of the window decoration are left out.
     */
    private fun Activity.views() = findViewById<ViewGroup>(android.R.id.content)!!.all()

    @Test
    fun backButtonShowsTheTurnedArrowAndRunsItsActionAlsoAfterARecomposition() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var runs = 0
        val title = mutableStateOf("A")
        activity.setContent {
            ThemedComposable(0) { runs++ }.invoke(currentComposer, 0)
            ComposeDefaults.defaultTint.invoke(title.value, g1.e_2(0f), currentComposer, 0)
        }
        // single fails unless exactly one ImageView is on screen; a rotation of -180 degrees is
        // what makes the arrow turned.
        val arrow = activity.views().filterIsInstance<ImageView>().single()
        assertEquals(-180f, arrow.rotation)
        arrow.performClick()

        // Changing the state recomposes the text. The arrow is then looked up again, so the second
        // click goes to the view shown after recomposition.
        title.value = "B"
        shadowOf(Looper.getMainLooper()).idle()
        activity.views().filterIsInstance<ImageView>().single().performClick()

        // Only the state's new value may remain as text. runs reaches 2 only if the click made
        // after recomposition still reached the lambda.
        assertEquals(listOf("B"), activity.views().filterIsInstance<TextView>().map { it.text.toString() })
        assertEquals(2, runs)
    }

    @Test
    fun textButtonShowsItsIconAndUpperCasedLabel() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent { Row { ComposableHolder.holderContent.invoke(this, currentComposer, 0) } }

        val label = activity.views().filterIsInstance<TextView>().single()
        // The expected label is the resource string upper-cased with Kotlin's locale-independent
        // uppercase, compared with the text shown.
        assertEquals(activity.getString(R.string.preview_button_label).uppercase(), label.text.toString())
        assertEquals(1, activity.views().filterIsInstance<ImageView>().size)
    }

    @Test
    fun titlePreviewStacksTitleOverSubtitle() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent { PreviewContent.TitlePreview.invoke(currentComposer, 0) }

        val column = activity.views().filterIsInstance<LinearLayout>().single()
        assertEquals(LinearLayout.VERTICAL, column.orientation)
        // Inside the column, the title must come first and the subtitle second.
        assertEquals(listOf("Title", "Subtitle"), column.all().filterIsInstance<TextView>().map { it.text.toString() })
    }

    @Test
    fun moreIconIsDescribedByItsString() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent { ComposableTokens.accentContent.invoke(currentComposer, 0) }

        val icon = activity.views().filterIsInstance<ImageView>().single()
        assertEquals(activity.getString(R.string.more_options), icon.contentDescription)
    }
}

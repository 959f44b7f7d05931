/*
 * Renders IconLabelItem and HighlightedLabelItem inside a Box and reads back every TextView and
 * ImageView in the window, in drawing order. IconLabelItem must show its string resource label,
 * then its subtitle when one is given, and two images. HighlightedLabelItem must show a single
 * label limited to one line.
 */
package app.ui.list

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import com.melvoto.kt3.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ListItemsTest {

    /**
     * Returns the view and all its descendants, parents before children, so texts come out in
     * drawing order.
     */
    private fun View.all(): List<View> =
        listOf(this) + if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

    /**
     * Walks the whole decor view, so any text in the window counts, not only the item's.
     */
    private fun Activity.texts() = window.decorView.all().filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun iconItemShowsItsLabelSubtitleAndBothIcons() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent { Box { IconLabelItem("2 MB", R.drawable.ic_item_marker, R.string.app_name)(this) } }

        // Order matters here: the label must come before the subtitle.
        assertEquals(listOf(activity.getString(R.string.app_name), "2 MB"), activity.texts())
        assertEquals(2, activity.window.decorView.all().filterIsInstance<ImageView>().size)
    }

    @Test
    fun iconItemWithoutSubtitleShowsOnlyItsLabel() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent { Box { IconLabelItem(null, R.drawable.ic_item_marker, R.string.app_name)(this) } }

        // With a null subtitle, exactly one text may be present.
        assertEquals(listOf(activity.getString(R.string.app_name)), activity.texts())
    }

    @Test
    fun highlightedItemShowsItsLabelOnOneLine() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent { Box { HighlightedLabelItem(R.string.app_name, true)(this) } }

        val label = activity.window.decorView.all().filterIsInstance<TextView>().single()
        assertEquals(activity.getString(R.string.app_name), label.text.toString())
        // A maxLines of 1 is how the one-line limit shows on the TextView.
        assertEquals(1, label.maxLines)
    }
}

/*
 * Places one row with LazyListExtensions.itemWithMaxWidth inside a LazyColumn. It checks that the
 * row view keeps 8 dp of vertical padding and none at its sides.
 */
package app.ui.lazy

import android.app.Activity
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.ui.unit.Dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LazyListExtensionsTest {

    @Test
    fun seasonRowKeepsItsPadding() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As the assets list adds a season row: a padding and mask 23.
        activity.setContent {
            LazyColumn {
                // The LazyColumn's receiver scope is cast to the receiver type that the extension
                // takes.
                LazyListExtensions.itemWithMaxWidth(this as G.x_2, null, PaddingValues(vertical = Dp(8f)), { _: Any? -> Text("Season") }, 23)
            }
        }

        // 8 dp in whole pixels, rounded to nearest; for example, 16 at density 2.
        val px = (8f * activity.resources.displayMetrics.density + 0.5f).toInt()
        // The list's column, inside the list's scroll view.
        val list = activity.findViewById<ViewGroup>(android.R.id.content)!!.let { ((it.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup }
        // The column's first child is the item row; its padding must be 0, px, 0, px in left, top,
        // right, bottom order.
        val row = list.getChildAt(0)
        assertEquals(listOf(0, px, 0, px), listOf(row.paddingLeft, row.paddingTop, row.paddingRight, row.paddingBottom))
    }
}

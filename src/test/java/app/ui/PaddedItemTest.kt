/*
 * Renders PaddedItem on its own, then checks the pixel padding of its outer view group and the
 * white background of that group's first child, the drawn line.
 */
package app.ui

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaddedItemTest {

    @Test
    fun dividerItemDrawsItsLineInsideThePadding() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As the assets list puts it between publications and kill teams.
        activity.setContent { PaddedItem(8f, 4f, 1f, 2f, s0.u_2.e).invoke(null, currentComposer, 0) }

        // Converts dp to whole pixels, rounding to nearest; at density 2, 16 dp gives 32.
        val px = { dp: Float -> (dp * activity.resources.displayMetrics.density + 0.5f).toInt() }
        // The composition's host view is the first child of the content frame, and the item's box
        // is the host's first child.
        val box = activity.findViewById<ViewGroup>(android.R.id.content)!!.let { (it.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup }
        // The order is left, top, right, bottom: the arguments 8, 4, 1 and 2 are expected to come
        // out as 16, 8, 16 and 4 dp.
        assertEquals(listOf(px(16f), px(8f), px(16f), px(4f)), listOf(box.paddingLeft, box.paddingTop, box.paddingRight, box.paddingBottom))
        val line = box.getChildAt(0)
        assertEquals(android.graphics.Color.WHITE, (line.background as ColorDrawable).color)
    }
}

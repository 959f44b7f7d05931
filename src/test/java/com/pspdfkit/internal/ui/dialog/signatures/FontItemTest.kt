/*
 * Renders one font row for a typed name through Compose and inspects the Android views it
 * produces. A short name keeps the larger of the two given sizes, and its radio button reports a
 * pick. A long name shrinks to the largest size, to within one sp, that still fits its row. Views
 * are found by walking the decor view tree, and sizes are compared in sp by dividing pixel sizes
 * by the pixel size of one sp.
 */
package com.pspdfkit.internal.ui.dialog.signatures

import android.app.Activity
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.pspdfkit.internal.ui.dialog.signatures.composables.renderFontItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FontItemTest {
    /**
     * Depth-first search that checks the view itself before its children, in index order, and
     * returns the first match; it returns null when nothing in the subtree has the class.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    @Test
    fun aShortTypedNameGrowsToTheLargestSizeAndItsRadioButtonPicksTheFont() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picked = 0
        // The click callback counts picks; 24 sp is the size the short name is expected to keep.
        activity.setContent { renderFontItem("Jane Roe", false, { picked++ }, TextStyle(), 24.sp, 12.sp) }
        shadowOf(Looper.getMainLooper()).idle()

        val radio = activity.window.decorView.find(RadioButton::class.java)!!
        val row = radio.parent as ViewGroup
        // The name is the row's only TextView that is not the radio button, since RadioButton
        // itself extends TextView.
        val name = (0 until row.childCount).map { row.getChildAt(it) }.single { it is TextView && it !is RadioButton } as TextView
        val sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, activity.resources.displayMetrics)
        assertEquals("Jane Roe", name.text.toString())
        // textSize is in pixels, so dividing by the pixel size of 1 sp turns it back into sp; for
        // example, 48 px at a density where 1 sp is 2 px gives 24.
        assertEquals(24f, name.textSize / sp, 0.01f)
        radio.performClick()
        assertEquals(1, picked)
    }

    /**
     * Native graphics mode makes Paint measure real glyph widths, which the fit check at the end
     * relies on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLongTypedNameTakesTheLargestSizeThatFitsItsRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent { renderFontItem("Bartholomew Vanderbilt", false, {}, TextStyle(), 24.sp, 12.sp) }
        shadowOf(Looper.getMainLooper()).idle()

        val row = activity.window.decorView.find(RadioButton::class.java)!!.parent as ViewGroup
        val name = row.getChildAt(1) as TextView
        // Width left for the text, from where the text view's content starts to the row's inner
        // right edge.
        val room = row.width - row.paddingRight - name.left - name.totalPaddingLeft
        val sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, activity.resources.displayMetrics)
        // Measures with a copy of the view's paint at the given size, so the view's own paint is
        // left unchanged.
        fun widthAt(size: Float) = android.graphics.Paint(name.paint).apply { textSize = size }.measureText("Bartholomew Vanderbilt")
        // Passes only when the size is below 24 sp, fits the room, and one sp more would overflow,
        // which makes it the largest fitting size to within 1 sp.
        assertTrue(name.textSize < 24 * sp && widthAt(name.textSize) <= room && widthAt(name.textSize + sp) > room)
    }
}

/*
 * Renders small pieces of the signature dialog with Compose and checks them as Android views. The
 * title row puts its back control before the title and its close control after it, and both run
 * the given click handler. The action button shows its icon on its container colour. Each helper
 * builds its own activity, so two rows rendered in one test do not replace each other.
 */
package com.pspdfkit.internal.ui.dialog.signatures

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.melvoto.kt3.R
import com.pspdfkit.internal.ui.dialog.signatures.composables.SignatureActionButton
import com.pspdfkit.internal.ui.dialog.signatures.composables.renderSignatureListItem
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignatureDialogPartsTest {
    /**
     * Returns the children of the row that holds the tagged back or close control, in layout
     * order, so callers can tell which side the icon is on.
     */
    private fun titleRow(showBack: Boolean, onClick: () -> Unit): List<View> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent {
            renderSignatureListItem("Signatures", TextStyle(), Modifier, R.drawable.ic_chevron, Color.Black, showBack, onClick, Modifier, Modifier)
        }
        // The tag marks the icon control; its parent is the whole title row.
        val row = activity.window.decorView.findViewWithTag<View>("PSPDF_DIALOG_TITLE_BACK_CLOSE").parent as ViewGroup
        return (0 until row.childCount).map { row.getChildAt(it) }
    }

    @Test
    fun theBackIconLeadsTheTitleAndCloseTrailsItAndATapRunsIt() {
        var taps = 0
        val back = titleRow(showBack = true) { taps++ }
        val close = titleRow(showBack = false) { taps++ }

        // With showBack the icon is at index 0 and the title at 1; without it the title is at 0
        // and the close control at 1.
        assertEquals("Signatures", (back[1] as TextView).text.toString())
        assertEquals("Signatures", (close[0] as TextView).text.toString())
        back[0].performClick()
        close[1].performClick()
        // The back and close controls both run the same onClick, so two taps count 2.
        assertEquals(2, taps)
    }

    @Test
    fun theActionButtonShowsItsIconOnItsColourAndATapRunsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var taps = 0
        activity.setContent { SignatureActionButton(labelRes = R.drawable.ic_chevron, containerColor = Color.Black, elevation = 6f) { taps++ } }
        // Breadth-first walk where each generation is the children of the previous one; ifEmpty
        // returns null for an empty generation, which ends generateSequence, and single asserts
        // there is exactly one image.
        val icon = activity.window.decorView.let { root -> generateSequence(listOf(root)) { views -> views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }.flatten().filterIsInstance<ImageView>().single() }
        val button = icon.parent as FrameLayout

        button.performClick()

        // The container colour shows up as the plain colour background of the icon's parent frame.
        assertEquals(android.graphics.Color.BLACK, (button.background as ColorDrawable).color)
        assertEquals(1, taps)
    }
}

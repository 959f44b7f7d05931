/*
 * Drives the Compose screens of signature creation inside one Robolectric activity and checks
 * their callbacks through the view tree: the mode tabs, the save chip, and the colour row under
 * the drawing canvas. Helpers flatten the decor view into a list so that labels and content
 * descriptions can be looked up. Each test records what the composables report into a list and
 * then asserts on its contents and order.
 */
package com.pspdfkit.internal.ui.dialog.signatures

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.pspdfkit.configuration.signatures.SignatureCreationMode
import com.pspdfkit.internal.ui.dialog.signatures.composables.ElectronicSignatureCanvasScreen
import com.pspdfkit.internal.ui.dialog.signatures.composables.ElectronicSignaturesTabs
import com.pspdfkit.ui.signatures.ElectronicSignatureOptions
import com.pspdfkit.ui.signatures.SignatureColorOptions
import com.pspdfkit.internal.ui.dialog.signatures.composables.SaveSignatureChip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignatureCreationScreensTest {
    /**
     * One activity per test instance; JUnit creates a new instance for each test method, so
     * content set in one test does not carry into another.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Pre-order walk: the view comes first, then each child's subtree in index order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * single throws when no TextView, or more than one, shows the label, so a repeated label also
     * fails the test.
     */
    private fun text(label: String) = views(activity.window.decorView).filterIsInstance<TextView>().single { it.text == label }

    private fun tabs(modes: List<SignatureCreationMode>, selected: MutableList<SignatureCreationMode>) = activity.setContent {
        // Every mode the tabs report is appended to the caller's list, which keeps duplicates and
        // order.
        ElectronicSignaturesTabs(modes, Color.White, Color.Black, Color.Gray, { selected += it }, backIconTint = Color.Black, iconModifier = Modifier, onBackClick = {})
    }

    @Test
    fun theFirstModeIsReportedOnShowingAndATappedTabReportsItsMode() {
        val selected = mutableListOf<SignatureCreationMode>()
        tabs(listOf(SignatureCreationMode.DRAW, SignatureCreationMode.TYPE), selected)
        shadowOf(Looper.getMainLooper()).idle()
        (text("TYPE").parent as View).performClick()
        // DRAW comes first because the first mode is reported as soon as the tabs are shown,
        // before any tap; the tap on TYPE goes to its label's parent view and adds the second
        // entry.
        assertEquals(listOf(SignatureCreationMode.DRAW, SignatureCreationMode.TYPE), selected)
    }

    @Test
    fun aSingleModeShowsNoTabsAndIsStillReported() {
        val selected = mutableListOf<SignatureCreationMode>()
        tabs(listOf(SignatureCreationMode.TYPE), selected)
        shadowOf(Looper.getMainLooper()).idle()
        // With a single mode no tab label is rendered, yet that mode is still reported once.
        assertTrue(views(activity.window.decorView).filterIsInstance<TextView>().none { it.text == "TYPE" })
        assertEquals(listOf(SignatureCreationMode.TYPE), selected)
    }

    @Test
    fun tappingTheSaveChipFlipsItAndReportsTheNewState() {
        val states = mutableListOf<Boolean>()
        // The chip starts unselected, and each tap reports the flipped state, so two taps give
        // true and then false.
        activity.setContent { SaveSignatureChip(visible = true, selected = false, onSignatureSaveStateChange = { states += it }, modifier = Modifier) }
        val chip = text("Save signature")
        chip.performClick()
        chip.performClick()
        assertEquals(listOf(true, false), states)
    }

    @Test
    fun aColourPickedUnderTheDrawingCanvasBecomesItsInk() {
        val canvas = DrawElectronicSignatureCanvasView(activity)
        activity.setContent {
            ElectronicSignatureCanvasScreen(
                canvas, isSaveEnabled = false, isSaveVisible = true, isFabVisible = false, isLandscape = false, isTablet = false,
                canvasListener = object : ElectronicSignatureCanvas.CanvasListener {},
                signatureOptions = ElectronicSignatureOptions(SignatureColorOptions()),
                onSignatureSaveStateChange = {}, onAcceptSignatureClick = {},
            )
        }
        // Before any colour is picked, the canvas ink is black.
        assertEquals(android.graphics.Color.BLACK, canvas.inkColor)
        // Colour swatches are found by their content description, a hex ARGB string.
        views(activity.window.decorView).first { it.contentDescription == "#FFF44336" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The hex literal exceeds Int.MAX_VALUE as a Long; toInt() keeps its bit pattern, so it
        // equals the ARGB int the canvas stores.
        assertEquals(0xFFF44336.toInt(), canvas.inkColor)
    }
}

/*
 * Shows lists of signatures through the Compose signature list and checks the events emitted for
 * taps, long-presses and the empty state. Rows are found by tags that end in their index. Every
 * event goes into one list, which each test reads in emission order.
 */
package com.pspdfkit.internal.ui.dialog.signatures

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import com.pspdfkit.internal.ui.dialog.signatures.composables.SignatureList
import com.pspdfkit.internal.ui.dialog.signatures.composables.util.SignatureEvent
import com.pspdfkit.signatures.Signature
import com.pspdfkit.signatures.storage.DatabaseSignatureStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignatureListTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Collects every SignatureEvent in the order it is emitted; each test instance has its own
     * list.
     */
    private val events = mutableListOf<SignatureEvent>()

    private fun show(signatures: List<Signature>) = activity.setContent {
        SignatureList(signatures, { events += it }, isSelectionEnabled = false, modifier = Modifier)
    }

    @Test
    fun aTypedSignatureIsSavedAndListedAgainAndATapPicksIt() {
        // Writes through one storage instance and reads through a fresh one, so the row shows what
        // was persisted rather than the object built here.
        DatabaseSignatureStorage(activity).addSignature(Signature(Color.BLUE, text = "Jane Roe", fontName = "Caveat"))

        val stored = DatabaseSignatureStorage(activity).getSignatures()
        show(stored)

        val item = activity.window.decorView.findViewWithTag<View>("PSPDF_SIGNATURE_ITEM_0")
        assertEquals("Jane Roe", item.findViewById<SignatureView>(com.pspdfkit.R.id.pspdf__signature_view)!!.signature!!.text)
        // No row carries the second tag, so exactly one signature came back from storage.
        assertNull(activity.window.decorView.findViewWithTag<View>("PSPDF_SIGNATURE_ITEM_1"))
        item.performClick()
        // With selection disabled, a plain tap emits Selected for the signature, followed by
        // SelectionChanged with an empty list.
        assertEquals(listOf(SignatureEvent.Selected(stored[0]), SignatureEvent.SelectionChanged(emptyList())), events)
    }

    @Test
    fun aLongClickStartsASelectionThatTapsExtend() {
        val signatures = listOf(Signature(Color.BLACK, text = "A"), Signature(Color.BLACK, text = "B"))
        show(signatures)

        // The long click starts a selection with the first row; the looper is drained so that the
        // next tap sees that state.
        activity.window.decorView.findViewWithTag<View>("PSPDF_SIGNATURE_ITEM_0").performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.findViewWithTag<View>("PSPDF_SIGNATURE_ITEM_1").performClick()

        // The tap extends the selection to both signatures, and the long click and the tap
        // together emitted only two events.
        assertEquals(SignatureEvent.SelectionChanged(signatures), events.last())
        assertEquals(2, events.size)
    }

    @Test
    fun anEmptyListSaysThereAreNoSignatures() {
        show(emptyList())

        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, "No signatures", View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText matches any view whose text contains the phrase, ignoring case;
        // exactly one TextView must match.
        assertEquals(1, found.filterIsInstance<TextView>().size)
    }
}

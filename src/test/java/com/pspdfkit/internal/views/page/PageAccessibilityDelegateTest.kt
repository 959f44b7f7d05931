/*
 * Tests the accessibility scroll actions a page view offers and performs. A two-page document is
 * shown in a `DocumentView`, and the test reads the action ids from the first child view's node
 * info. Scroll forward is offered only when a next page exists, and scroll backward only when a
 * previous page exists. Performing forward turns the document to page 1 once the main looper has
 * run.
 */
package com.pspdfkit.internal.views.page

import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.utilities.ConfigurationUtils
import com.pspdfkit.internal.views.document.DocumentView
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PageAccessibilityDelegateTest {
    @get:Rule val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Reduces a view's node info to its action ids, so membership can be checked with `in`.
     */
    private fun actionsOf(view: View): List<Int> = view.createAccessibilityNodeInfo().actionList.map { it.id }

    @Test
    fun pagesOfferScrollingOnlyTowardsPagesThatExistAndScrollingForwardTurnsThePage() {
        // Configuration utilities are set up before the `DocumentView` is built.
        ConfigurationUtils.initialize(context)
        val size = PDRectangle(200f, 200f)
        // Two 200x200 pt pages, holding "one" and "two", in one file.
        val document = InternalDocument(NativeDocument.open(writePdf(folder.newFile(), size to "one", size to "two"), null))
        // The last argument is a handler that always answers false.
        val documentView = DocumentView(context, document, PdfConfiguration.Builder().build(), 0, null) { _, _, _, _, _ -> false }
        FrameLayout(context).apply { addView(documentView, FrameLayout.LayoutParams(400, 400)) }
        // The view for the first page, queried both before and after the turn.
        val page = documentView.getChildAt(0)

        assertTrue(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD in actionsOf(page))
        assertFalse(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD in actionsOf(page))
        // Backward from the first page is refused.
        assertFalse(page.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null))

        // The action reports success at once, but the page change is seen only after the main
        // looper runs.
        assertTrue(page.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, documentView.page)
        // On the last page only backward is offered.
        assertFalse(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD in actionsOf(page))
        assertTrue(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD in actionsOf(page))
    }
}

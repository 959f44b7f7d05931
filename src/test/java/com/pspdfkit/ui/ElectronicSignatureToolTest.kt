/*
 * Drives the signature tool in an activity-backed PdfFragment and checks what an accepted
 * signature adds to the page. A helper loads a one-page PDF, lays its page view out at twice its
 * point size, attaches the signature handler and taps the page centre. It then returns the
 * fragment with the visible views of the dialog that the tap opened. Each test works only through
 * those views, idling the main looper after every input, and reads the result from the annotation
 * provider, the signature store and, once saved, a PDFBox rendering of the file.
 */
package com.pspdfkit.ui

import android.graphics.PointF
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.pspdfkit.annotations.InkAnnotation
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.ui.dialog.signatures.DrawElectronicSignatureCanvasView
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.signatures.storage.DatabaseSignatureStorage
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import java.io.File
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Past the licence gate: the signature tool's tap opens the dialog, and an accepted signature lands where the page was tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ElectronicSignatureToolTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * The fragment uses this set-up activity as its context, and the signature store is later
     * opened on the same activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The views shown (the hidden tab's screen left out). */
    private fun views(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList() else
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun touch(view: View, vararg points: Pair<Int, PointF>) {
        val t = SystemClock.uptimeMillis()
        for ((action, p) in points) view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p.x, p.y, 0))
        // Without this idle, work the touch posted to the main looper, such as showing the dialog,
        // would not have run when the caller reads the views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A 200x300 pt page laid out at 400x600 px, in signature mode, tapped at its middle: the dialog's views. */
    private fun signatureDialogOnTappedPage(): Pair<PdfFragment, List<View>> {
        val file = writePdf(folder.newFile("page.pdf"), PDRectangle(200f, 300f) to "text")
        val fragment = PdfFragment(activity, PdfActivityConfiguration.Builder(activity).build(), object : DocumentListener {}).also { it.load(Uri.fromFile(file)) }
        // A 200x300 pt page at 400x600 px puts each point at 2 px, so the tap at view (200, 300)
        // is the page centre, PDF point (100, 150).
        val page = fragment.documentView.getPageView(0).apply { layout(0, 0, 400, 600) }
        // The handler is attached directly instead of through enterAnnotationCreationMode, which
        // in these tests leaves the page's modeHandler null.
        fragment.attachModeHandler(AnnotationTool.SIGNATURE, AnnotationToolVariant.defaultVariant())
        touch(page, MotionEvent.ACTION_DOWN to PointF(200f, 300f), MotionEvent.ACTION_UP to PointF(200f, 300f))
        return fragment to views(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    /**
     * The accept control is taken to be the parent of the last visible ImageView; the idle lets
     * the annotation be added and the dialog close before the caller checks.
     */
    private fun accept(views: List<View>) {
        (views.filterIsInstance<ImageView>().last().parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDrawnStrokeBecomesAnInkAnnotationFittedAroundTheTappedPoint() {
        val (fragment, views) = signatureDialogOnTappedPage()
        val canvas = views.filterIsInstance<DrawElectronicSignatureCanvasView>().single()
        // The stroke spans 100 px across (x 10 to 110) and 30 px down (y 10 to 40).
        touch(canvas, MotionEvent.ACTION_DOWN to PointF(10f, 10f), MotionEvent.ACTION_MOVE to PointF(60f, 40f), MotionEvent.ACTION_UP to PointF(110f, 10f))
        // The accept button sits at the bottom end of the drawing screen (its box).
        fun bottomEnd(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { PointF(it[0] + view.width.toFloat(), it[1] + view.height.toFloat()) }
        val button = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<ImageView>().last().parent as View
        // Both corners are in window coordinates, so equal points mean the button's box ends
        // exactly where the drawing screen's box ends.
        assertEquals(bottomEnd(canvas.parent as View), bottomEnd(button))
        accept(views(ShadowDialog.getLatestDialog().window!!.decorView))

        // 100 px of stroke become 150 pt, centred on the tapped point (100, 150) with the page's y up.
        val ink = fragment.document.annotationProvider.getAnnotations(0).single() as InkAnnotation
        // The same 1.5 scale takes the 30 px of height to 45 pt, with y flipped: canvas x 10, 60
        // and 110 land on 25, 100 and 175, and canvas y 10 and 40 land on 150 + 22.5 = 172.5 and
        // 150 - 22.5 = 127.5.
        assertEquals(listOf(listOf(PointF(25f, 172.5f), PointF(100f, 127.5f), PointF(175f, 172.5f))), ink.lines)
        assertEquals(canvas.inkColor, ink.color)
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aTypedSignatureBecomesAStampWithItsTextAndIsKeptWhenSaveIsOn() {
        val (fragment, views) = signatureDialogOnTappedPage()
        (views.filterIsInstance<TextView>().single { it.text == "TYPE" }.parent as View).performClick()
        // The idle lets the tab switch take effect; views() drops the hidden drawing screen, so
        // the single EditText below is the typing field.
        shadowOf(Looper.getMainLooper()).idle()
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<EditText>().single().setText("Jane Roe")
        shadowOf(Looper.getMainLooper()).idle()
        // CheckBox is a TextView, so this single match is the save check box itself, and the click
        // toggles it on.
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().single { it.text == "Save signature" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<CheckBox>().single { it.text == "Save signature" }.isChecked)
        accept(views(ShadowDialog.getLatestDialog().window!!.decorView))

        val stamp = fragment.document.annotationProvider.getAnnotations(0).single() as StampAnnotation
        assertEquals("Jane Roe", stamp.title)
        assertEquals(PointF(100f, 150f), PointF(stamp.boundingBox.centerX(), stamp.boundingBox.centerY()))
        // A fresh store on the same activity reads back exactly one saved signature, carrying the
        // typed text.
        assertEquals(listOf("Jane Roe"), DatabaseSignatureStorage(activity).getSignatures().map { it.text })
        // Saved, the stamp carries its appearance: PDFBox draws it in its box (right of the page's black quarter, x < 100).
        assertTrue((fragment.document as InternalDocument).saveIfModified())
        val page = Loader.loadPDF(File(folder.root, "page.pdf")).use { PDFRenderer(it).renderImage(0) }
        val box = stamp.boundingBox
        // At its default scale, renderImage draws one pixel per point, so the box's rows are 300 -
        // top to 300 - bottom. Starting at x 100 skips the page's own dark content, and any value
        // other than -1, which getRGB returns for opaque white, shows the stamp drew there.
        assertTrue((100 until box.right.toInt()).any { x -> (300 - box.top.toInt() until 300 - box.bottom.toInt()).any { y -> page.getRGB(x, y) != -1 } })
    }
}

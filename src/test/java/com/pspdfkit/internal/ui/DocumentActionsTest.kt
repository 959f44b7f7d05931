/*
 * Tests sharing, printing and size lookup for a two-page document written with PDFBox and opened
 * on first use. RecordingPrintManager is a Robolectric shadow that keeps every adapter handed to
 * print, so the test can run the adapter's layout and write steps itself and inspect the PDF they
 * produce. Work that finishes off the test thread is awaited by idling the main looper and
 * polling. Dialogs are driven by clicking views found by their text.
 */
package com.pspdfkit.internal.ui

import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintJobInfo
import android.print.PrintManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.pspdfkit.annotations.CircleAnnotation
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.sharing.ShareAction
import com.pspdfkit.document.writePdf
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import com.pspdfkit.internal.utilities.DocumentSizeUtils
import com.pspdfkit.ui.dialog.DocumentPrintDialog
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Android's print service is not in the host: the print manager keeps the jobs handed to it, with their adapters. */
@Implements(PrintManager::class)
class RecordingPrintManager {
    /**
     * Robolectric injects the PrintManager this shadow belongs to, and each new job refers back to
     * it.
     */
    @RealObject
    private lateinit var manager: PrintManager
    /**
     * Adapters are kept in the order print was called, one per job, and are read back through
     * Shadow.extract.
     */
    val adapters = mutableListOf<PrintDocumentAdapter>()
    private val jobs = mutableListOf<PrintJob>()

    @Implementation
    fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob {
        // PrintJob has no public constructor, so it is built by reflection from an empty
        // PrintJobInfo and the real manager.
        val job = ReflectionHelpers.callConstructor(PrintJob::class.java, ClassParameter.from(PrintJobInfo::class.java,
            ReflectionHelpers.callConstructor(PrintJobInfo::class.java)), ClassParameter.from(PrintManager::class.java, manager))
        jobs += job
        adapters += adapter
        return job
    }

    @Implementation
    fun getPrintJobs(): List<PrintJob> = jobs
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [RecordingPrintManager::class])
class DocumentActionsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * lazy delays writing the file until first use, after the TemporaryFolder rule has been
     * applied; page 1 holds text and page 2 holds second.
     */
    private val file by lazy { writePdf(folder.newFile("doc.pdf"), PDRectangle.A6 to "text", PDRectangle.A6 to "second") }
    private val document by lazy { PdfDocumentLoader.openDocument(activity, Uri.fromFile(file)) }

    /** The activity started once the background work is done. */
    private fun awaitStartedActivity(): Intent {
        // Polls for up to 10_000 ms, idling the main looper each round so posted results run, and
        // returns the first activity started.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing was started")
    }

    private fun click(group: ViewGroup, text: String) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            // Every matching TextView is clicked and the walk goes on into nested groups, so one
            // call can click more than one view.
            if (child is TextView && child.text.toString() == text) child.performClick()
            if (child is ViewGroup) click(child, text)
        }
    }

    private fun dialogView(tag: String): View =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView

    @Test
    fun withoutPdfCreationSharingSkipsTheDialogAndSendsTheDocument() {
        val saved = file.readBytes()
        // An annotation not yet saved goes with the shared document.
        document.annotationProvider.addAnnotationToPage(CircleAnnotation(0, RectF(10f, 40f, 40f, 10f)))
        val presenter = ShareDialogPresenter(activity, document, null, ShareAction.SEND, 0, "Rules")

        presenter.show()

        // No share dialog is shown; the chooser arrives only after the background work, which
        // awaitStartedActivity waits for.
        assertFalse(presenter.isDialogShowing)
        val chooser = awaitStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        assertEquals("Rules", send.getStringExtra(Intent.EXTRA_SUBJECT))
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", stream.scheme)
        // Masking the flags tests only the read grant, whatever other flags are set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val shared = activity.contentResolver.openInputStream(stream)!!.use { Loader.loadPDF(it.readBytes()) }
        assertEquals(listOf("Circle"), shared.use { pdf -> pdf.getPage(0).annotations.map { it.subtype } })
        // The source file is byte-for-byte unchanged, so the unsaved annotation reached only the
        // shared copy.
        assertArrayEquals(saved, file.readBytes())
    }

    @Test
    fun printDialogConfirmHandsTheDocumentToThePrintManager() {
        val controller = DocumentPrintController(activity, document, null, null, 1, "Rules")
        // The licence refuses printing (print2 throws): the dialog is shown as it is left on recreation, and the
        // controller reattached to it.
        controller.detachHost()
        DocumentPrintDialog.show(null, activity, activity.supportFragmentManager, 1, 2, "Rules", null)
        controller.attachHost(activity)
        assertEquals(true, controller.isDialogShowing)

        val dialog = dialogView("com.pspdfkit.ui.dialog.DocumentPrintDialog.FRAGMENT_TAG") as ViewGroup
        // Page 2 picks the second page and Print confirms; the dialog then closes and one job
        // reaches the print manager.
        click(dialog, "Page 2")
        click(dialog, "Print")

        assertFalse(controller.isDialogShowing)
        val printManager = activity.getSystemService(PrintManager::class.java)!!
        assertEquals(1, printManager.printJobs.size)
        // The job's adapter lays out the chosen page and writes it as a one-page PDF.
        val adapter = Shadow.extract<RecordingPrintManager>(printManager).adapters.single()
        var layout: PrintDocumentInfo? = null
        // onLayout reports the job's document name and page count through the callback, and layout
        // captures them.
        adapter.onLayout(null, PrintAttributes.Builder().build(), CancellationSignal(), object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) { layout = info }
        }, null)
        val printed = folder.newFile("printed.pdf")
        ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_WRITE_ONLY).use {
            // ALL_PAGES asks for everything the adapter laid out, which is the one chosen page.
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), it, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {})
        }
        assertEquals("Rules.pdf" to 1, layout!!.name to layout!!.pageCount)
        // The printed file's only text is second, the text of page 2.
        assertEquals("second", Loader.loadPDF(printed).use { PDFTextStripper().getText(it) }.trim())
    }

    @Test
    fun printingThrowsWithoutPdfCreation() {
        val controller = DocumentPrintController(activity, document, null, null, 0, null)

        // print2 fails with the licence exception before any dialog opens.
        assertThrows(InvalidPSPDFKitLicenseException::class.java) { controller.print2() }
        assertFalse(controller.isDialogShowing)
    }

    @Test
    fun documentSizeIsTheSourceFilesLength() {
        // For this file source, getDocumentSize must equal File.length of the written PDF.
        assertEquals(file.length(), DocumentSizeUtils.getDocumentSize(document.documentSource))
    }
}

package com.pspdfkit.internal.ui

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.sharing.ShareAction
import com.pspdfkit.document.writePdf
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import com.pspdfkit.internal.utilities.DocumentSizeUtils
import org.apache.pdfbox.pdmodel.common.PDRectangle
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DocumentActionsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val file by lazy { writePdf(folder.newFile("doc.pdf"), PDRectangle.A6 to "text") }
    private val document by lazy { PdfDocumentLoader.openDocument(activity, Uri.fromFile(file)) }

    @Test
    fun withoutPdfCreationSharingSkipsTheDialogAndSendsTheDocument() {
        val presenter = ShareDialogPresenter(activity, document, null, ShareAction.SEND, 0, "Rules")

        presenter.show()

        assertFalse(presenter.isDialogShowing)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Rules", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun printingThrowsWithoutPdfCreation() {
        val controller = DocumentPrintController(activity, document, null, null, 0, null)

        assertThrows(InvalidPSPDFKitLicenseException::class.java) { controller.print2() }
        assertFalse(controller.isDialogShowing)
    }

    @Test
    fun documentSizeIsTheSourceFilesLength() {
        assertEquals(file.length(), DocumentSizeUtils.getDocumentSize(document.documentSource))
    }
}

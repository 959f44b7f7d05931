/*
 * Checks that a password-protected PDF stays behind a PdfPasswordView until the right password is
 * entered. The file is written and then encrypted in place with PDFBox. The fragment's listener
 * records loads and failures, while the test drives the password field's editor action directly.
 */
package com.pspdfkit.ui

import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.writePdf
import com.pspdfkit.listeners.DocumentListener
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A password-protected document asks for its password before it is shown; a wrong one is asked for again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PasswordDocumentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theDocumentOpensOnceItsPasswordIsEntered() {
        val file = writePdf(folder.newFile("locked.pdf"), PDRectangle(200f, 300f) to "secret")
        // PDFBox encrypts the page with a user password, an owner password and a 128-bit key,
        // saving over the same file.
        Loader.loadPDF(file).use { document ->
            document.protect(StandardProtectionPolicy("owner", "user", AccessPermission()).apply { encryptionKeyLength = 128 })
            document.save(file)
        }
        val loaded = mutableListOf<PdfDocument>()
        val failures = mutableListOf<Throwable>()
        val fragment = PdfFragment(context, PdfActivityConfiguration.Builder(context).build(), object : DocumentListener {
            override fun onDocumentLoaded(document: PdfDocument) { loaded += document }
            override fun onDocumentLoadFailed(exception: Throwable) { failures += exception }
        })

        fragment.load(Uri.fromFile(file))
        // The password view is found among the fragment view's direct children, and single()
        // asserts there is exactly one.
        val passwordView = (0 until (fragment.view as android.view.ViewGroup).childCount)
            .map { (fragment.view as android.view.ViewGroup).getChildAt(it) }.filterIsInstance<PdfPasswordView>().single()
        val field = passwordView.getChildAt(0) as EditText
        // Loading stops at the password prompt, so no document has been reported yet.
        assertEquals(emptyList<PdfDocument>(), loaded)

        field.setText("wrong")
        // The Done action submits the field's text as the password.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("", field.text.toString())
        assertNotNull(field.error)
        // A wrong password clears the field, sets an error on it and leaves the fragment with no
        // document.
        assertNull(fragment.document)

        field.setText("user")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The user password opens the document: one load is reported, and its single page is
        // present.
        assertEquals(1, loaded.size)
        assertEquals(1, fragment.document.pageCount)
        // Once the document is open, the password view has been taken out of the hierarchy.
        assertNull(passwordView.parent)
        // The wrong attempt never reached onDocumentLoadFailed.
        assertEquals(emptyList<Throwable>(), failures)
    }
}

/*
 * Runs redaction in a retained fragment that has no view of its own. The companion adds one
 * instance under a fixed tag, and onCreate either writes a redacted copy to a target uri or saves
 * the open document with redactions applied and reopens it. onStart and onStop push true or false
 * into uiReadySubject and set or clear pdfUi, and each result handler touches the viewer only when
 * that value is true and pdfUi is set. Failures are logged and passed to applyRedactions2, which
 * shows an error dialog when a viewer is present. Every path ends in dismissFragment, which clears
 * the inputs and removes the fragment.
 */
package com.pspdfkit.internal.ui.redaction

import J9.U_2

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.pspdfkit.R
import com.pspdfkit.document.DocumentSaveOptions
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.processor.PdfProcessor
import com.pspdfkit.document.processor.PdfProcessorTask
import com.pspdfkit.internal.AnnotationsModule
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.ui.DocumentDescriptor
import com.pspdfkit.ui.PdfActivity
import com.pspdfkit.ui.PdfUi
import com.pspdfkit.ui.PdfUiFragment
import com.pspdfkit.ui.document.editor.DocumentEditorProgressDialog
import com.pspdfkit.utils.PdfLog

import io.reactivex.rxjava3.functions.Supplier

import java.io.FileNotFoundException
import java.io.OutputStream

/**
 * Background fragment that performs or prepares redaction processing and coordinates the UI after
 * it finishes.
 */
internal class RedactionProcessorFragment : Fragment() {
    companion object {
        /**
         * Writes a redacted copy of the document to targetUri and then opens that copy in the
         * viewer.
         */
        fun start(activity: AppCompatActivity, documentIn: InternalDocument, targetUri: Uri) {
            startFragment(activity, documentIn, targetUri)
        }

        /**
         * Without a uri, the open document itself is saved with redactions applied and reloaded.
         */
        fun startWithoutUri(activity: AppCompatActivity, documentIn: InternalDocument) {
            startFragment(activity, documentIn)
        }

        /**
         * Only one processing fragment is added: if one is already registered under the tag, the
         * call returns and the new inputs are dropped. The inputs are set before the fragment is
         * added because onCreate reads them.
         */
        private fun startFragment(activity: AppCompatActivity, redactionDocument: InternalDocument, targetUri: Uri? = null) {
            if (isFragmentAdded(activity)) {
                return
            }
            val fragment = RedactionProcessorFragment()
            fragment.redactionDocument = redactionDocument
            fragment.targetUri = targetUri
            val transaction = androidx.fragment.app.a_2(activity.supportFragmentManager)
            // This tag must match the one isFragmentAdded looks up, or the duplicate check never
            // finds the running fragment.
            transaction.d(0, fragment, "RedactionProcessorFragment", 1)
            transaction.f()
        }

        private fun isFragmentAdded(activity: AppCompatActivity): Boolean {
            val fragmentTag = "RedactionProcessorFragment"
            return activity.supportFragmentManager.findFragmentByTag(fragmentTag) != null
        }
    }

    /**
     * Every subscription below is passed to disposables, and onDestroy disposes it.
     */
    private val disposables = B9.b_2()

    private var redactionDocument: InternalDocument? = null
    /**
     * Receives true from onStart once pdfUi is set and false from onStop, so result handlers can
     * tell whether a viewer is available.
     */
    private val uiReadySubject = X9.b_2<Boolean>()
    private var targetUri: Uri? = null
    /**
     * Holds a value only between onStart and onStop: the hosting PdfActivity, or else the
     * activity's first PdfUiFragment.
     */
    private var pdfUi: PdfUi? = null
    /**
     * Shown in onCreateView and closed by dismissFragment, unless applyRedactions2 has used it to
     * show an error.
     */
    private val progressDialog = DocumentEditorProgressDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its inputs and running work, across configuration changes. An
        // instance the system creates again has no inputs and is dismissed just below.
        retainInstance = true

        val document = redactionDocument
        if (document == null) {
            dismissFragment()
            return
        }

        val uri = targetUri
        // A target uri sends the redacted result to a new file; without one, the open document is
        // redacted in place.
        if (uri != null) {
            writeRedactedFile(document, uri)
        } else {
            applyRedactionsToDocument(document)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        progressDialog.showIndeterminateProgressDialog(requireContext(), R.string.pspdf__redaction_redacting)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val activity = context as FragmentActivity

        // A PdfActivity serves as the PdfUi directly, so the fragment lookup below is skipped.
        if (activity is PdfActivity) {
            pdfUi = activity
            uiReadySubject.onNext(true)
        }
        if (pdfUi == null) {
            pdfUi = activity.supportFragmentManager.fragments.first { it is PdfUiFragment } as PdfUiFragment
            uiReadySubject.onNext(true)
        }

        // Inputs are null here when the instance was created without them or when dismissFragment
        // ran while the fragment was not added, so removal is retried.
        if (redactionDocument == null) {
            dismissFragment()
        }
    }

    override fun onStop() {
        super.onStop()
        // Marks the viewer as gone for any waiting handler, and pdfUi is cleared so no handler
        // uses a stopped UI.
        uiReadySubject.onNext(false)
        pdfUi = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here cancels in-flight processing as well as the UI waits when the fragment
        // is destroyed.
        disposables.dispose()
    }

    /**
     * Runs after the copy has been written. When the UI is ready, the new file is added as an
     * extra document and made visible, and the fragment is dismissed in every case.
     */
    private fun openRedactedUri(document: PdfDocument, uri: Uri) {
        disposables.b(
            K9.t_2(M9.t_2(uiReadySubject.c { it }).g(W9.f_2.b), A9.c_2.a(), 0)
                .d(
                    { isReady: Boolean ->
                        val ui = pdfUi
                        if (isReady && ui != null) {
                            // The password from the original document's source is passed along for
                            // opening the copy.
                            val descriptor = DocumentDescriptor.fromUri(uri, document.documentSource.password)
                            ui.documentCoordinator.addDocument(descriptor)
                            ui.documentCoordinator.setVisibleDocument(descriptor)
                        }
                        dismissFragment()
                    }, { error: Throwable ->
                        PdfLog.w("PSPDF.RedactProcessFrag", error, "Document couldn't be redacted.")
                        applyRedactions2()
                    }, { dismissFragment() }
                )
        )
    }

    /** Writes a redacted copy of the document to the given uri, then opens it. */
    private fun writeRedactedFile(document: PdfDocument, uri: Uri) {
        // The output stream is opened inside the supplier. A FileNotFoundException is caught there
        // and wrapped with I9.f_2 instead of escaping the supplier.
        disposables.b(
            I9.f_2(
                1,
                Supplier<io.reactivex.rxjava3.core.e_2?> {
                    val stream: OutputStream?
                    try {
                        stream = requireContext().contentResolver.openOutputStream(uri, "w")
                    } catch (e: FileNotFoundException) {
                        return@Supplier I9.f_2(2, e)
                    }
                    // The task applies redactions only to the written copy; the open document is
                    // not saved on this path.
                    val task = PdfProcessorTask.fromDocument(document).applyRedactions()
                    if (stream != null) {
                        I9.f_2(5, U_2(0, PdfProcessor.processDocumentAsync(task, stream)))
                    } else {
                        // When the resolver returns no stream, the supplier returns null and no
                        // processing is started.
                        null
                    }
                }
            )
                .i(W9.f_2.c)
                .g(
                    { openRedactedUri(document, uri) },
                    { error: Throwable ->
                        PdfLog.w("PSPDF.RedactProcessFrag", error, "Document couldn't be redacted.")
                        applyRedactions2()
                    }
                )
        )
    }

    /**
     * Replaces the viewer's document with the reloaded, redacted one. The page index is read
     * before setDocument and written back afterwards, so a reader on page 4 is still on page 4
     * after the swap.
     */
    private fun showRedactedDocument(document: InternalDocument) {
        disposables.b(
            K9.t_2(M9.t_2(uiReadySubject.c { it }).g(W9.f_2.b), A9.c_2.a(), 0)
                .d(
                    { isReady: Boolean ->
                        val ui = pdfUi
                        if (isReady && ui != null) {
                            val page = ui.pageIndex
                            ui.documentCoordinator.setDocument(DocumentDescriptor.fromDocument(document))
                            ui.pageIndex = page
                        }
                        dismissFragment()
                    }, { error: Throwable ->
                        PdfLog.w("PSPDF.RedactProcessFrag", error, "Document couldn't be redacted.")
                        applyRedactions2()
                    }, { dismissFragment() }
                )
        )
    }

    /**
     * Saves with redactions applied, reopens the document from the same document sources, and
     * saves pending annotations against the reloaded document's uid and page count before the
     * document is shown.
     */
    private fun applyRedactionsToDocument(document: InternalDocument) {
        val options: DocumentSaveOptions = document.createSaveOptions(false)
        options.setApplyRedactions(true)
        disposables.b(
            document.saveWithOptionsAsync(options)
                .g { _: Boolean -> PdfDocumentLoader.openDocumentsAsync(requireContext(), document.documentSources) }
                .g { loadedDocument: PdfDocument ->
                    // Pending annotations are saved before the reloaded document is handed on.
                    val complete = AnnotationsModule
                        .getInstance()
                        .saveAllPendingAnnotationsWithNativeDocument(loadedDocument.uid, loadedDocument.pageCount)
                    // The reloaded document is wrapped so that it can be passed on together with
                    // the pending-annotation save.
                    val documentAsSingle = io.reactivex.rxjava3.core.u_2.h(loadedDocument)
                    K9.z_2(documentAsSingle, complete, 2)
                }
                .o(W9.f_2.c)
                .l(
                    { loadedDocument: PdfDocument -> showRedactedDocument(loadedDocument as InternalDocument) },
                    { error: Throwable ->
                        PdfLog.w("PSPDF.RedactProcessFrag", error, "Document couldn't be redacted.")
                        applyRedactions2()
                    }
                )
        )
    }

    /**
     * Clearing both inputs means that a later onStart finds none and removes the fragment, because
     * the removal here runs only while the fragment is added. Pass false to leave progressDialog
     * open.
     */
    private fun dismissFragment(dismissDialog: Boolean = true) {
        redactionDocument = null
        targetUri = null
        if (isAdded()) {
            val transaction = androidx.fragment.app.a_2(parentFragmentManager)
            transaction.j(this)
            transaction.f()
        }

        if (dismissDialog) {
            progressDialog.dismiss()
        }
    }

    /**
     * Reports a failure. When the UI is ready and pdfUi is set, the error dialog is shown and the
     * fragment is removed without closing progressDialog. Otherwise, or if waiting for the UI
     * fails, the fragment is simply dismissed.
     */
    private fun applyRedactions2() {
        disposables.b(
            K9.t_2(M9.t_2(uiReadySubject.c { it }).g(W9.f_2.b), A9.c_2.a(), 0)
                .d(
                    { isReady: Boolean ->
                        val ui = pdfUi
                        if (isReady && ui != null) {
                            progressDialog.showErrorDialog(requireContext(), R.string.pspdf__redaction_apply_dialog_failed)
                            dismissFragment(false)
                        } else {
                            dismissFragment()
                        }
                    },
                    { _: Throwable -> dismissFragment() },
                    { dismissFragment() }
                )
        )
    }
}

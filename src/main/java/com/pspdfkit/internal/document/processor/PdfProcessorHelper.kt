/*
 * Runs two processing jobs on PDF files and returns a file Uri pointing to the result. Each method
 * loads a source document and builds a PdfProcessorTask with one page operation. It then runs the
 * task with PdfProcessor.processDocument into a file in the app's internal files directory and
 * returns Uri.fromFile for that file.
 */
package com.pspdfkit.internal.document.processor

import android.content.Context
import android.graphics.Matrix
import android.net.Uri
import com.pspdfkit.annotations.BlendMode
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.processor.ComparisonDocument
import com.pspdfkit.document.processor.PagePdf
import com.pspdfkit.document.processor.PdfProcessor
import com.pspdfkit.document.processor.PdfProcessorTask
import java.io.File
import java.io.IOException

internal object PdfProcessorHelper {

    @Throws(IOException::class)
    fun createColorChangedDocument(
        context: Context,
        comparisonDocument: ComparisonDocument,
        outputFileName: String,
    ): Uri {
        // ".pdf" is appended to the given name, so a name of "diff" gives filesDir/diff.pdf; both
        // methods name their output this way, so calls with the same name target the same file.
        val outputFile = File(context.filesDir, "$outputFileName.pdf")
        val document =
            PdfDocumentLoader.openDocument(context, comparisonDocument.documentSource)
        // Only the page at comparisonDocument.pageIndex gets its stroke colour changed, to the
        // comparison's line colour.
        val pdfProcessorTask =
            PdfProcessorTask
                .fromDocument(document)
                .changeStrokeColorOnPage(comparisonDocument.pageIndex, comparisonDocument.lineColor)

        PdfProcessor.processDocument(pdfProcessorTask, outputFile)

        return Uri.fromFile(outputFile)
    }

    @Throws(IOException::class)
    fun mergePageIntoDocument(
        context: Context,
        oldDocumentUri: Uri,
        oldPageIndex: Int,
        newDocumentUri: Uri,
        newPageIndex: Int,
        outputFileName: String,
        transformationMatrix: Matrix,
        blendMode: BlendMode,
    ): Uri {
        val outputFile = File(context.filesDir, "$outputFileName.pdf")
        val oldDocument =
            PdfDocumentLoader.openDocument(context, oldDocumentUri)

        // The pdf page that we merge
        val newContentPdf = PagePdf(context, newDocumentUri, newPageIndex, transformationMatrix)

        // The chosen page of the new document, carrying transformationMatrix, is merged onto
        // oldPageIndex of the old document using blendMode.
        val pdfProcessorTask =
            PdfProcessorTask
                .fromDocument(oldDocument)
                .mergePage(
                    newContentPdf,
                    oldPageIndex,
                    blendMode,
                )

        // The Uri is built only after processDocument returns, and any IOException it throws
        // reaches the caller as the annotation declares.
        PdfProcessor.processDocument(pdfProcessorTask, outputFile)

        return Uri.fromFile(outputFile)
    }
}

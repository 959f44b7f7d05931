/*
 * Opens a PDF embedded in the fragment's current document. executeAction looks up the file by the
 * action's path and hands it to openEmbeddedFile in the first callback. openEmbeddedFile prepares
 * the file for sharing, then switches the fragment's source to the resulting Uri and goes to the
 * action's page.
 */
package com.pspdfkit.internal.annotations.actions.executors

import android.net.Uri
import android.text.TextUtils
import com.pspdfkit.annotations.actions.ActionSender
import com.pspdfkit.annotations.actions.GoToEmbeddedAction
import com.pspdfkit.document.DocumentSource
import com.pspdfkit.document.files.EmbeddedFile
import com.pspdfkit.document.providers.ContentResolverDataProvider
import com.pspdfkit.document.sharing.DocumentSharingProviderProcessor
import com.pspdfkit.internal.FeatureFlags
import com.pspdfkit.ui.PdfFragment

internal class GoToEmbeddedActionExecutor(private val fragment: PdfFragment) :
  ActionExecutor<GoToEmbeddedAction> {
  override fun executeAction(action: GoToEmbeddedAction, actionSender: ActionSender?): Boolean {
    // Returns false without starting a lookup when the path is null or empty or no document is
    // loaded. Otherwise it returns true as soon as the lookup is started.
    if (!TextUtils.isEmpty(action.pdfPath) && fragment.document != null) {
      val embeddedFile = fragment.document!!.embeddedFilesProvider.getEmbeddedFileWithFileNameAsync(
        action.pdfPath!!, true
      )
      embeddedFile.d({ embeddedFile -> openEmbeddedFile(embeddedFile, action.pageIndex) }, F9.f_2.e, F9.f_2.c)
      return true
    }
    return false
  }

  private fun openEmbeddedFile(fileToOpen: EmbeddedFile, pageIndex: Int) {
    DocumentSharingProviderProcessor.prepareEmbeddedFileForSharing(
      fragment.requireContext(),
      fileToOpen
    )
      .o(FeatureFlags.getSchedulerProvider().getPriorityScheduler(10))
      .l(
          D9.c_2<Uri> {
            fragment.setCustomPdfSource(DocumentSource(ContentResolverDataProvider(it)))
            // The page index is set after the new source, so it applies to the embedded document.
            fragment.pageIndex = pageIndex
          }, F9.f_2.e
      )
  }
}

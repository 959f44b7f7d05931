/*
 * Carries out a hide action. The target annotations are fetched for the view's document, and the
 * callback rewrites each annotation's flags to show or hide it. It then asks the document view to
 * refresh all of them. Errors go to a logger object that writes them to the log.
 */
package com.pspdfkit.internal.annotations.actions.executors

import android.annotation.SuppressLint
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationFlags
import com.pspdfkit.annotations.actions.ActionSender
import com.pspdfkit.annotations.actions.HideAction
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.utils.PdfLog

internal class HideActionExecutor(private val documentView: DocumentView) :
  ActionExecutor<HideAction> {
  @SuppressLint("CheckResult")
  override fun executeAction(action: HideAction, actionSender: ActionSender?): Boolean {
    val document = documentView.getDocument() ?: return false
    val annotationsAsync = action.getAnnotationsAsync(document)
    annotationsAsync.i(A9.c_2.a()).m(
      H9.i_2(
        D9.c_2 { annotations: List<Annotation?> ->
          for (annotation in annotations) {
            // Get annotation flags.
            val flags = annotation!!.flags
            // Show the annotations if it was hidden before.
            flags.remove(AnnotationFlags.INVISIBLE)
            // INVISIBLE and NOVIEW are cleared in both branches, so afterwards only HIDDEN decides
            // visibility. For example, a show action on an INVISIBLE annotation leaves it with
            // none of the three flags.
            flags.remove(AnnotationFlags.NOVIEW)
            if (action.shouldHide()) {
              // Add the hidden flag to the annotation.
              flags.add(AnnotationFlags.HIDDEN)
            } else {
              // Remove the hidden flag from the annotation.
              flags.remove(AnnotationFlags.HIDDEN)
            }
            // Set flags back.
            annotation.flags = flags
          }
          documentView.refreshAnnotations(annotations)
        }, HideActionErrorLogger))
    // Reports true once the fetch has been started, before any flags change.
    return true
  }

  private object HideActionErrorLogger : D9.c_2<Throwable> {
    override fun accept(throwable: Throwable) {
      PdfLog.e(TAG, throwable, "Error while executing hide action.")
    }

    private const val TAG = "PSPDF.HideActionExec"
  }
}

/*
 * Resets the form fields a reset-form action targets. The fields are fetched for the view's
 * document, and ResetFormCallback passes them, with the action's exclude flag, to the document's
 * form provider. Failures are logged by ResetFormErrorLogger.
 */
package com.pspdfkit.internal.annotations.actions.executors

import com.pspdfkit.annotations.actions.ActionSender
import com.pspdfkit.annotations.actions.ResetFormAction
import com.pspdfkit.forms.FormField
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.utils.PdfLog

internal class ResetFormActionExecutor(private val documentView: DocumentView) :
  ActionExecutor<ResetFormAction> {
  override fun executeAction(action: ResetFormAction, actionSender: ActionSender?): Boolean {
    val document = documentView.getDocument() ?: return false
    action.getTargetFormFieldsAsync(document).j(A9.c_2.a()).l(
        ResetFormCallback(document, action), ResetFormErrorLogger
    )
    // True only means the fetch has been started; the fields are reset later, in the callback.
    return true
  }

  private class ResetFormCallback internal constructor(
    private val document: InternalDocument,
    private val action: ResetFormAction
  ) : D9.c_2<List<FormField?>> {
    private fun resetFields(formFields: List<FormField?>) {
      // The field list and the action's exclude flag are passed to the provider together. How the
      // flag changes which fields are reset is up to resetFormFields.
      document.formProvider.resetFormFields(formFields, action.shouldExcludeFormFields())
    }

    override fun accept(formFields: List<FormField?>) {
      resetFields(formFields)
    }
  }

  private object ResetFormErrorLogger : D9.c_2<Throwable> {
    override fun accept(throwable: Throwable) {
      PdfLog.e(TAG, throwable, "Error while resetting form fields.")
    }

    private const val TAG = "PSPDF.ResetFormActExec"
  }
}

// Stands in for the SDK's executor of submit-form actions: in the background, sends the fields the action names (or, with
// INCLUDE_EXCLUDE, all the others; all when it names none) to its URL: with EXPORT_FORMAT as an HTML form (in the query
// with GET_METHOD, else posted), else posted as XFDF or FDF; fields without a value only with INCLUDE_NO_VALUE_FIELDS.
package com.pspdfkit.internal.annotations.actions.executors

import com.pspdfkit.annotations.actions.ActionSender
import com.pspdfkit.annotations.actions.SubmitFormAction
import com.pspdfkit.annotations.actions.SubmitFormAction.SubmitFormActionFlag
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

internal class SubmitFormActionExecutor(private val documentView: DocumentView) : ActionExecutor<SubmitFormAction> {
    override fun executeAction(action: SubmitFormAction, actionSender: ActionSender?): Boolean {
        val engine = documentView.getDocument()?.nativeDocument ?: return false
        val flags = action.flags
        val named = action.fieldNames
        val names = engine.formFieldNames.filter { name ->
            (named.isEmpty() || (name in named) != (SubmitFormActionFlag.INCLUDE_EXCLUDE in flags)) &&
                (SubmitFormActionFlag.INCLUDE_NO_VALUE_FIELDS in flags || !engine.getFormFieldValue(name).isNullOrEmpty())
        }
        Completable.fromAction { send(engine, action, names) }.subscribeOn(Schedulers.io())
            .subscribe({}, { PdfLog.e(TAG, it, "Error while submitting form fields.") })
        return true
    }

    private fun send(engine: NativeDocument, action: SubmitFormAction, names: List<String>) {
        val flags = action.flags
        val (type, body) = when {
            SubmitFormActionFlag.EXPORT_FORMAT in flags -> "application/x-www-form-urlencoded" to
                names.joinToString("&") { encode(it) + "=" + encode(engine.getFormFieldValue(it) ?: "") }.toByteArray()
            SubmitFormActionFlag.XFDF in flags -> "application/vnd.adobe.xfdf" to engine.exportFormFields(names, true)
            else -> "application/vnd.fdf" to engine.exportFormFields(names, false)
        }
        val get = SubmitFormActionFlag.EXPORT_FORMAT in flags && SubmitFormActionFlag.GET_METHOD in flags
        val url = if (get) URL(action.uri + (if ('?' in action.uri) "&" else "?") + String(body)) else URL(action.uri)
        val connection = url.openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        try {
            if (!get) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", type)
                connection.outputStream.use { it.write(body) }
            }
            if (connection.responseCode >= 400) throw IOException("The form's URL answered ${connection.responseCode}")
        } finally {
            connection.disconnect()
        }
    }

    private fun encode(text: String) = URLEncoder.encode(text, Charsets.UTF_8.name())

    private companion object {
        const val TAG = "PSPDF.SubmitFormActExec"
        const val TIMEOUT_MS = 15_000
    }
}

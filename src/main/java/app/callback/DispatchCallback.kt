/*
 * Bridges the PDF library's query callback to a suspended coroutine: the library's completion
 * resumes the continuation held in target with the result map.
 */
package app.callback

import com.pspdfkit.document.library.PdfLibrary
import com.pspdfkit.document.library.QueryPreviewResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Callbacks told apart by [kind]; 15 resumes the searching coroutine in [target] with the library's matches. */
class DispatchCallback(@JvmField val kind: Int, @JvmField val target: Any?) : PdfLibrary.QueryResultListener {
    @Suppress("UNCHECKED_CAST")
    override fun onSearchCompleted(searchString: String?, results: Map<String, Set<QueryPreviewResult>>) {
        (target as Continuation<Map<String, Set<QueryPreviewResult>>>).resume(results)
    }
}

/*
 * Fetches files with OkHttp into a local directory and reports through the request's callbacks. A
 * watcher coroutine links the caller's cancellation to cancelling the blocking call, which runs on
 * the IO dispatcher; downloadAll runs its downloads as children of one scope.
 */
package app.download

import android.content.Context
import app.download2.FileDownloadRequest
import com.melvoto.download.exception.FileDownloadException
import com.melvoto.kt3.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches PDF files over HTTP. A relative URL is resolved against the PDF host: the `kt3.pdfHost`
 * system property when set, otherwise the `pdf_host_url` string resource.
 */
class FileDownloader(private val context: Context, private val client: OkHttpClient = OkHttpClient()) {

    /**
     * Read on every access, so a property set at runtime applies to the next download.
     */
    val baseUrl: String
        get() = System.getProperty("kt3.pdfHost") ?: context.getString(R.string.pdf_host_url)

    /** Runs every request at once; the first failure cancels the others and is thrown. */
    suspend fun downloadAll(requests: List<FileDownloadRequest>) = coroutineScope {
        requests.forEach { request -> launch { download(request) } }
    }

    /** Cancelling the caller cancels the HTTP call, which ends a read that is under way. */
    suspend fun download(request: FileDownloadRequest) = coroutineScope {
        // toHttpUrl throws for an invalid base; an absolute request URL replaces the base, and
        // when resolve returns null the raw URL is used.
        val url = baseUrl.toHttpUrl().resolve(request.url)?.toString() ?: request.url
        val call = client.newCall(Request.Builder().url(url).header("Accept", request.mimeType).build())
        // The watcher ends only by cancellation; when the caller is cancelled, its finally cancels
        // the call, which makes the blocked read throw IOException.
        val watcher = launch { try { awaitCancellation() } finally { call.cancel() } }
        try {
            runInterruptible(Dispatchers.IO) { fetch(call, url, request) }
        } finally {
            // Without this, coroutineScope would wait forever for the watcher after a normal
            // finish.
            watcher.cancel()
        }
    }

    private fun fetch(call: Call, url: String, request: FileDownloadRequest) {
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) throw FileDownloadException(url, response.code)
                request.localDirectory.mkdirs()
                val source = response.body!!.byteStream()
                File(request.localDirectory, request.localFilename).outputStream().use { out ->
                    val buffer = ByteArray(8192)
                    var total = 0L
                    while (true) {
                        val read = source.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        total += read
                        // onProgress gets the running total, not the chunk size: for example 8192,
                        // then 16384 after two full reads.
                        request.onProgress?.invoke(total)
                    }
                }
            }
            request.onComplete?.invoke()
        } catch (e: FileDownloadException) {
            // Caught first so it is rethrown as it is, with onError called once.
            request.onError?.invoke()
            throw e
        } catch (e: IOException) {
            // An IOException after call.cancel() is the cancellation itself, so it becomes a
            // CancellationException and onError is not called.
            if (call.isCanceled()) throw CancellationException("download cancelled")
            request.onError?.invoke()
            throw FileDownloadException(url, null, e)
        }
    }
}

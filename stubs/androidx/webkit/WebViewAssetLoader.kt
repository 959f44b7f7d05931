// Stand-in for androidx.webkit's WebViewAssetLoader: answers https://appassets.androidplatform.net
// paths from the handlers registered for their prefix; AssetsPathHandler reads the app's assets.
package androidx.webkit

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import java.io.IOException

class WebViewAssetLoader private constructor(private val handlers: List<Pair<String, PathHandler>>) {
    fun interface PathHandler {
        fun handle(path: String): WebResourceResponse?
    }

    class AssetsPathHandler(private val context: Context) : PathHandler {
        override fun handle(path: String): WebResourceResponse? = try {
            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substringAfterLast('.', "")) ?: "text/plain"
            WebResourceResponse(type, null, context.assets.open(path))
        } catch (missing: IOException) {
            WebResourceResponse(null, null, null)
        }
    }

    class Builder {
        private val handlers = mutableListOf<Pair<String, PathHandler>>()

        /**
         * Takes any prefix; the library throws IllegalArgumentException unless the path starts and
         * ends with a slash.
         */
        fun addPathHandler(path: String, handler: PathHandler): Builder = apply { handlers += path to handler }

        fun build(): WebViewAssetLoader = WebViewAssetLoader(handlers.toList())
    }

    fun shouldInterceptRequest(url: Uri): WebResourceResponse? {
        if (url.scheme != "https" || url.authority != "appassets.androidplatform.net") return null
        val path = url.path ?: return null
        val (prefix, handler) = handlers.firstOrNull { path.startsWith(it.first) } ?: return null
        return handler.handle(path.removePrefix(prefix))
    }
}

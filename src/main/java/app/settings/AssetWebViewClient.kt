/*
 * Custom WebView client that hands each intercepted request to the asset loader, where a null
 * answer lets the WebView load the request normally. When a page finishes loading, it makes the
 * given WebView visible, but only if the flag passed at construction was true.
 */
package app.settings

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import java.util.concurrent.atomic.AtomicBoolean

class AssetWebViewClient(showOnFinish: Boolean, private val webView: WebView, private val assetLoader: WebViewAssetLoader) : WebViewClientCompat() {
  private val showOnFinish = AtomicBoolean(showOnFinish)

  override fun onPageFinished(view: WebView, url: String) {
    if (showOnFinish.get()) {
      webView.visibility = View.VISIBLE
    }
  }

  override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
    return assetLoader.shouldInterceptRequest(request.url)
  }
}

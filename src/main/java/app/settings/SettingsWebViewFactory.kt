/*
 * Builds or refreshes a WebView for a settings animation page, depending on mode. The create path
 * sizes the view to its parent, turns off file and content access, and loads the URL. The update
 * path reapplies the JavaScript setting, installs an AssetWebViewClient that serves bundled
 * assets, and loads the URL again.
 */
package app.settings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader

// Mode 0 creates the web view, any other mode updates an existing one.
class SettingsWebViewFactory(private val url: String, private val mode: Int, private val javaScriptEnabled: Boolean) : (Any?) -> Any {
  override fun invoke(o: Any?): Any {
    return when (mode) {
      0 -> WebView(o as Context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        settings.apply {
          this.javaScriptEnabled = this@SettingsWebViewFactory.javaScriptEnabled
          allowFileAccessFromFileURLs = false
          allowUniversalAccessFromFileURLs = false
          allowFileAccess = false
          allowContentAccess = false
        }
        loadUrl(this@SettingsWebViewFactory.url)
      }
      else -> {
        val view = o as WebView
        // Serves the bundled assets under /assets/.
        val assetLoader = WebViewAssetLoader.Builder()
          .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(view.context))
          .build()
        view.settings.javaScriptEnabled = javaScriptEnabled
        // The view is hidden here and becomes visible on page finish only when JavaScript is
        // enabled, because the same flag is the client's show-on-finish switch.
        view.visibility = View.INVISIBLE
        view.webViewClient = AssetWebViewClient(javaScriptEnabled, view, assetLoader)
        view.loadUrl(url)
        Unit
      }
    }
  }
}

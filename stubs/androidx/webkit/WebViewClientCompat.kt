// Stand-in for androidx.webkit's WebViewClientCompat: a plain WebViewClient.
package androidx.webkit

open class WebViewClientCompat : android.webkit.WebViewClient()

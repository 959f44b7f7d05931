// Stand-in for EmojiCompat's DefaultEmojiCompatConfig.create under R8's merged name (a_2.t): the
// config of the system's emoji font provider, or null when the device has none.
package android.support.v4.media.session

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo

fun a_2.t(context: Context): W1.g_2? {
    val providers = context.packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
    val provider = providers.firstOrNull {
        val info = it.providerInfo
        info != null && (info.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
    } ?: return null
    // Only the authority goes into the request. The library's font request also names the package,
    // the query and the signing certificates.
    return W1.g_2(W1.q_2(provider.providerInfo.authority))
}

// Stands in for AndroidX core's ContentInfoCompat.BuilderCompat (shrunk G1.d_2): i clip, e link uri, f flags.
package G1

import android.content.ClipData
import android.net.Uri
import android.os.Bundle

interface d_2 {
    fun i(data: ClipData?)
    fun e(uri: Uri?)
    fun f(flags: Int)
    fun setExtras(extras: Bundle?)
    fun build(): g_2
}

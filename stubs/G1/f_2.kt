// Stands in for AndroidX core's ContentInfoCompat.Compat (shrunk G1.f_2): c link uri, h source, j the platform ContentInfo, a the clip.
package G1

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

interface f_2 {
    fun c(): Uri?
    fun h(): Int
    fun j(): ContentInfo?
    fun a(): ClipData
    fun getFlags(): Int
    fun getExtras(): Bundle?
}

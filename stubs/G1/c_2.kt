// Stands in for AndroidX core's API-31 ContentInfo helper (shrunk G1.c_2): builders and setters of the platform ContentInfo.
package G1

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object c_2 {
    @JvmStatic fun g(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

    /** The platform class is loaded already; nothing to prepare. */
    @JvmStatic fun q() {}

    @JvmStatic fun h(info: ContentInfo?): ContentInfo.Builder = ContentInfo.Builder(info!!)

    @JvmStatic fun v(builder: ContentInfo.Builder, clip: ClipData?) { builder.setClip(clip!!) }

    @JvmStatic fun w(builder: ContentInfo.Builder, uri: Uri?) { builder.setLinkUri(uri) }

    @JvmStatic fun u(builder: ContentInfo.Builder, flags: Int) { builder.setFlags(flags) }

    @JvmStatic fun x(builder: ContentInfo.Builder, extras: Bundle?) { builder.setExtras(extras) }
}

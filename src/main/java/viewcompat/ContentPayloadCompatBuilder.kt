/*
 * Stores fields until build; clip must be set first, or the non-null assertion throws a
 * NullPointerException.
 */
package viewcompat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle

/** Builds the payload before API 31, from the fields set on it. */
class ContentPayloadCompatBuilder : ContentPayloadBuilder {
    var clip: ClipData? = null
    /**
     * The source stays 0 when it is never set.
     */
    var source: Int = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun setLinkUri(uri: Uri?) { linkUri = uri }

    override fun setExtras(extras: Bundle?) { this.extras = extras }

    override fun build(): ContentPayload = ContentPayload(clip!!, source, linkUri, extras)
}

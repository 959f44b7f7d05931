/*
 * Collects an optional link and extras, then build produces the ContentPayload.
 */
package viewcompat

import android.net.Uri
import android.os.Bundle

interface ContentPayloadBuilder {
    fun setLinkUri(uri: Uri?)
    fun setExtras(extras: Bundle?)
    fun build(): ContentPayload
}

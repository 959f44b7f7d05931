/*
 * A null parent appends nothing, leaving the builder's path unchanged. A parent's route is
 * appended as already encoded, without further escaping.
 */
package app.navigation.documentviewer

import android.net.Uri
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination

/**
 * Starts a destination's route under [parent]'s route, the way the graph registers it (the
 * parent's fully qualified route, then the destination's own segments).
 */
fun Uri.Builder.baseUri(parent: KtNavigationDestination?) {
    parent?.let { appendEncodedPath(it.fullyQualifiedRoute()) }
}

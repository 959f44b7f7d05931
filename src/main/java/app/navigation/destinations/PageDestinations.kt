package app.navigation.destinations

import app.documentviewer.nav.DocumentViewerNavArgs
import app.navigation.documentviewer.DocumentViewerDestination
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination

/** The document viewer's page destination that each graph registers under its root. */
object PageDestinations {
    /** Only its route pattern is read, which does not depend on the arguments. */
    @JvmField
    val page: KtNavigationDestination = DocumentViewerDestination(DocumentViewerNavArgs(assetId = ""))
}

package app.documentviewer.nav

import com.melvoto.kt3.domainmodel.navigation.model.KtNavArgs

/**
 * Navigation arguments for the document viewer.
 */
data class DocumentViewerNavArgs(
    val assetId: String,
    val pageIndex: Int = 0,
    val screenTitle: String? = null,
    val publicationId: String? = null,
) : KtNavArgs

/*
 * Defines the document viewer navigation destination: a route pattern with an asset id path
 * segment and three query arguments, plus a builder that fills that pattern from navArgs into a
 * concrete URI string.
 */
package app.navigation.documentviewer

import android.net.Uri
import app.documentviewer.nav.DocumentViewerNavArgs
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestinationWithNavArgs

public data class DocumentViewerDestination(
  override val navArgs: DocumentViewerNavArgs,
) : KtNavigationDestinationWithNavArgs<DocumentViewerNavArgs>, KtNavigationDestination {
  public override val destinationId: String = "document_viewer_destination"

  /**
   * The placeholder names here must match the query keys appended in createNavigationRoute, or the
   * arguments will not be read back.
   */
  public override val route: String = "${"document_viewer"}/{assetId}?${"screenTitleArg"}={screenTitleArg}&${"pageIndex"}={pageIndex}&${"publicationIdArg"}={publicationIdArg}"

  public override fun createNavigationRoute(navigationDestination: KtNavigationDestination?): String =
      Uri.Builder().apply {
    baseUri(navigationDestination)
    appendPath("document_viewer").apply {
      appendPath(this@DocumentViewerDestination.navArgs.assetId)

      // Null title and publication id are omitted from the query, while pageIndex is always
      // written.
      this@DocumentViewerDestination.navArgs.screenTitle?.let {
        appendQueryParameter("screenTitleArg", it)
      }

      // For asset "a1" at page 2 with no title, the path gains document_viewer/a1 and the query is
      // pageIndex=2.
      appendQueryParameter("pageIndex", this@DocumentViewerDestination.navArgs.pageIndex.toString())

      this@DocumentViewerDestination.navArgs.publicationId?.let {
        appendQueryParameter("publicationIdArg", it)
      }
    }
  }.build().toString()

}

/*
 * Names the categories screen and builds concrete routes to it. Uri.Builder encodes the id as one
 * path segment and the title as a query parameter, so an id "a b" becomes a%20b.
 */
package reference

import android.net.Uri
import app.navigation.documentviewer.baseUri
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination

/**
 * A kill team's (TelbeNia's) categories screen: its route pattern, with the team id as a path segment
 * and the optional title as a query parameter (the arguments the categories view model reads).
 */
object ReferenceDestination : KtNavigationDestination {
    override val destinationId: String = "kill_team_categories_destination"
    /**
     * The names in braces must match what createNavigationRoute writes, and a null title leaves
     * screenTitleArg out of the route.
     */
    override val route: String = "kill_team_categories_route/{telbeNiaId}?screenTitleArg={screenTitleArg}"

    /** The route to [telbeNiaId]'s screen under [parent]. */
    fun createNavigationRoute(parent: KtNavigationDestination?, telbeNiaId: String, screenTitle: String?): String =
        Uri.Builder().apply { baseUri(parent) }
            .appendPath("kill_team_categories_route")
            .appendPath(telbeNiaId)
            .apply { screenTitle?.let { appendQueryParameter("screenTitleArg", it) } }
            .build().toString()
}

/*
 * Runs one of ten unrelated jobs, chosen in run() by kind: the values 0 to 8 each have a branch,
 * and any other value takes the last one. target, input and extra are stored untyped, and each
 * branch casts them to the types it needs. A kind paired with the wrong arguments therefore only
 * fails, with a ClassCastException, when run() executes. The secondary constructor always builds a
 * kind 0 task.
 */
package app.navigation.destinations

import android.net.Uri

import app.zensalia.nav.ZensaLiaCategoriesNavArgs

import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestinationWithNavArgs

import app.navigation.documentviewer.baseUri

/** Mission Pack Categories Screen Destination Object */
data class ZensaLiaCategoriesDestination(
    override val navArgs: ZensaLiaCategoriesNavArgs
) : KtNavigationDestinationWithNavArgs<ZensaLiaCategoriesNavArgs>, KtNavigationDestination {

    /** The route pattern, as the graph registers it (it does not depend on the arguments). */
    companion object : KtNavigationDestination {
        const val DESTINATION_ID = "mission_pack_categories_destination"
        override val destinationId: String get() = DESTINATION_ID
        /**
         * Builds a throwaway instance with an empty id and a null title. This works because route
         * never reads navArgs, so the companion yields the same pattern as any real instance.
         */
        override val route: String get() = ZensaLiaCategoriesDestination(ZensaLiaCategoriesNavArgs("", null)).route
    }

    override val destinationId: String
        get() = DESTINATION_ID

    override val route: String
        get() {
            // The placeholders {zensaLiaId} and {screenTitleArg} must match the path segment and
            // query name that createNavigationRoute fills in. Renaming one side alone would stop
            // concrete routes from matching the registered pattern.
            return StringBuilder().apply {
                append("mission_pack_categories_route")
                // path segment, mandatory
                append("/{zensaLiaId}")
                // optional screen title query parameter
                append("?screenTitleArg={screenTitleArg}")
            }.toString()
        }

    override fun createNavigationRoute(destination: KtNavigationDestination?) = Uri.Builder()
        .apply { baseUri(destination) }
        .appendPath("mission_pack_categories_route")
        .apply {
            with(navArgs) {
                // Uri.Builder.appendPath encodes the id, so an id containing "/" still stays a
                // single path segment.
                appendPath(zensaLiaId)
                // A null title leaves out the query entirely. For example, id "42" with title
                // "Intro" gives ".../mission_pack_categories_route/42?screenTitleArg=Intro", while
                // a null title gives ".../mission_pack_categories_route/42".
                screenTitle?.let { screenTitleArg ->
                    appendQueryParameter("screenTitleArg", screenTitleArg)
                }
            }
        }
        .build()
        .toString()
}

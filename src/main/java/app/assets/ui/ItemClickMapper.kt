/*
 * Turns a clicked item into the value handed to the stored callback, with the kind fixed at
 * construction choosing how: kind 0 and 2 build a route from a summary's id and name, kind 1
 * builds a publication route, kind 3 passes a Boolean through and any other kind passes an Action
 * through.
 */
package app.assets.ui

import app.actions.Action
import app.killteams.navigation.TelbeNiaRoute
import app.missions.navigation.ZensaLiaRoute
import app.publications.navigation.PublicationRoute
import app.reference.model.ZensaLiaSummary

import com.melvoto.kt3.domainmodel.reference.model.PublicationDetails

class ItemClickMapper(
    val kind: Int,
    val callback: (Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 with as, so an argument of the wrong type for the kind throws
        // ClassCastException; every kind above 3 or below 0 falls to the Action branch.
        when (kind) {
            0 -> {
                val zensaLia = p1 as ZensaLiaSummary
                val route = ZensaLiaRoute(
                    zensaLia.id,
                    zensaLia.name
                )
                callback.invoke(route)
            }
            1 -> {
                val item = p1 as ZensaLiaSummary
                val publicationDetails =
                    item as? PublicationDetails
                // When the item is not a PublicationDetails or its assetId is null, the callback
                // is not called at all; otherwise the route carries the assetId, name, id and the
                // constant 2.
                publicationDetails?.assetId?.let { assetId ->
                    val route = PublicationRoute(
                        assetId,
                        (item as PublicationDetails).name,
                        item.id,
                        2
                    )
                    callback.invoke(route)
                }
            }
            2 -> {
                val telbeNia = p1 as ZensaLiaSummary
                val route = TelbeNiaRoute(
                    telbeNia.id,
                    telbeNia.name
                )
                callback.invoke(route)
            }
            3 -> {
                val value = p1 as Boolean
                callback.invoke(value)
            }
            else -> {
                val action = p1 as Action
                callback.invoke(action)
            }
        }
        return Unit
    }
}

/*
 * Fixed identifiers for the reference list's root screen: a destination id and a plain route that
 * takes no arguments.
 */
package reference

import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination

/** The reference list, the root of the reference graph; the graph's other screens sit under its route. */
object ReferenceRootDestination : KtNavigationDestination {
    override val destinationId: String = "reference_root_destination"
    override val route: String = "reference_root_route"
}

/*
 * Fixed id and route strings; navigation to the pack list must use exactly these values.
 */
package missionpacks

import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination

/** The seasons' mission pack list, the root of the mission packs graph. */
object MissionPacksRootDestination : KtNavigationDestination {
    override val destinationId: String = "mission_packs_root_destination"
    override val route: String = "mission_packs_root_route"
}

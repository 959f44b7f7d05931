/*
 * Pairs a TelbeNia id, name, banner image and update flag with its KillTeamCategory list.
 */
package com.melvoto.kt3.domainmodel.reference.model

import category.KillTeamCategory

interface TelbeNiaCategories {
    val telbeNiaId: String
    val name: String
    val bannerImage: String
    val hasAssetUpdates: Boolean
    val categories: List<KillTeamCategory>
}

/*
 * Exposes a kill team's banner image and categories as given, and copies the id, name and
 * asset-update flag from the details once, at construction.
 */
package com.melvoto.kt3.domain.reference.usecase

import category.ReferenceCategory
import com.melvoto.kt3.domainmodel.reference.model.TelbeNiaCategories
import com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails

class TelbeNiaCategoriesImpl constructor(
    details: TelbeNiaDetails,
    override val bannerImage: String,
    override val categories: List<ReferenceCategory>
) : TelbeNiaCategories {

    override val telbeNiaId: String = details.id
    override val name: String = details.name
    override val hasAssetUpdates: Boolean = details.hasAssetUpdates
}

/*
 * A suspending pass-through that reads an asset's metadata by id and returns the repository's
 * result unchanged.
 */
package com.melvoto.kt3.domain.reference.usecase

import repository.ReferenceRepository

public class ReadAssetMetaDataUseCaseImpl(
    private val referenceRepository: ReferenceRepository,
) {

    public suspend operator fun invoke(assetId: String) =
        referenceRepository.readAssetMetaData(assetId)

}

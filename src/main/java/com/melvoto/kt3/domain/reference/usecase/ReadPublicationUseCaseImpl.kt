/*
 * Fetches one publication's details by id from the reference repository, suspending until it
 * answers and passing its nullable result on unchanged.
 */
package com.melvoto.kt3.domain.reference.usecase

import com.melvoto.kt3.domainmodel.reference.model.PublicationDetails
import repository.ReferenceRepository

class ReadPublicationUseCaseImpl constructor(
    private val referenceRepository: ReferenceRepository
) {

    suspend operator fun invoke(publicationId: String): PublicationDetails? {
        return referenceRepository.getPublication(id = publicationId)
    }
}

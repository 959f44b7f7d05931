/*
 * Holds the root reference lists, filtered once at construction. When downloadedOnly is false
 * every item is kept. Otherwise only items whose downloadStatus equals Downloaded are kept.
 */
package com.melvoto.kt3.domain.reference.usecase

import com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
import com.melvoto.kt3.domainmodel.reference.model.PublicationDetails
import com.melvoto.kt3.domainmodel.reference.model.RootReferenceItems
import download.Downloaded

class RootReferenceItemsImpl constructor(
    allPublications: List<PublicationDetails>,
    allKillTeams: List<TelbeNiaDetails>,
    downloadedOnly: Boolean
) : RootReferenceItems {

    /**
     * Filtering keeps the original order. For example, with downloadedOnly true and three
     * publications of which one is Downloaded, this list holds that one.
     */
    override val publications: List<PublicationDetails> = allPublications.filter { publication ->
        !downloadedOnly || publication.downloadStatus == Downloaded
    }
    override val killTeams: List<TelbeNiaDetails> = allKillTeams.filter { telbeNia ->
        !downloadedOnly || telbeNia.downloadStatus == Downloaded
    }
}

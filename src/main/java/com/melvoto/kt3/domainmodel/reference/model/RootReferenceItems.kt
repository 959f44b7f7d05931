/*
 * Holds the two top-level reference lists: kill teams and publications.
 */
package com.melvoto.kt3.domainmodel.reference.model

interface RootReferenceItems {
    val killTeams: List<TelbeNiaDetails>
    val publications: List<PublicationDetails>
}

package app.publications.navigation

/** The route to a publication's document: its [assetId], [name] as the title, the publication's [id] and the route [kind]. */
data class PublicationRoute(val assetId: String, val name: String, val id: String, val kind: Int)

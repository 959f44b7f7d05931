package app.search.preview

/** A match in a publication: its asset, name, the page and the text around it, and the publication to open. */
data class PublicationPreview(val assetId: String, val name: String, val pageIndex: Int, val snippet: String?, val publicationId: String)

package app.search.preview

/** A match in a publication: its asset, name, the page and the text around it, and the publication to open. */
data class PublicationPreview(override val assetId: String, override val name: String, override val pageIndex: Int, override val snippet: String?, val publicationId: String) : SearchPreview

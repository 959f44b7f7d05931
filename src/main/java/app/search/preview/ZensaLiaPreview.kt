package app.search.preview

import app.search.kind.ZensaLiaAssetKind

/** A match in a mission pack's document: its asset, the pack's name, the page, the text around it and the document's category. */
data class ZensaLiaPreview(
    override val assetId: String,
    override val name: String,
    override val pageIndex: Int,
    override val snippet: String?,
    val type: ZensaLiaAssetKind,
    val categoryName: String?,
) : SearchPreview

package app.search.preview

import app.search.kind.ZensaLiaAssetKind

/** A match in a mission pack's document: its asset, the pack's name, the page, the text around it and the document's category. */
data class ZensaLiaPreview(
    val assetId: String,
    val name: String,
    val pageIndex: Int,
    val snippet: String?,
    val type: ZensaLiaAssetKind,
    val categoryName: String?,
)

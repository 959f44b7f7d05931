package app.search.preview

import app.search.kind.TelbeNiaAssetKind

/** A match in a kill team's document: the document's asset, the team's name, the page and the text around it. */
data class TelbeNiaPreview(override val assetId: String, override val name: String, override val pageIndex: Int, override val snippet: String?, val type: TelbeNiaAssetKind) : SearchPreview

package app.search.preview

import app.search.kind.TelbeNiaAssetKind

/** A match in a kill team's document: the document's asset, the team's name, the page and the text around it. */
data class TelbeNiaPreview(val assetId: String, val name: String, val pageIndex: Int, val snippet: String?, val type: TelbeNiaAssetKind)

/*
 * Sets the fields every preview type overrides, so the results list can draw any of them the same
 * way.
 */
package app.search.preview

/** A match in a downloaded document: the document's asset, the entry's name, the page it is on and the text around it. */
interface SearchPreview {
    val assetId: String
    val name: String
    val pageIndex: Int
    val snippet: String?
}

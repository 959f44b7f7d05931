/*
 * Turns a row click into one call of a stored callback: pack and rule items become document-viewer
 * arguments titled with title, anything else goes through as it is.
 */
package clicks

import app.documentviewer.nav.DocumentViewerNavArgs
import packs.PackItem
import rules.RuleItem

/**
 * A list row's click (kind 1 a pack document, 2 a kill team document, 3 a list entry): hands [onClick]
 * the document to open under [title], or the entry itself.
 */
class ClickLambda(
    @JvmField val kind: Int,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val item: Any?,
    @JvmField val title: String,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The cast is unchecked; a null item falls to the last branch and is passed as null.
        val callback = onClick as (Any?) -> Any?
        when (val clicked = item) {
            is PackItem -> callback(DocumentViewerNavArgs(clicked.assetId, screenTitle = title))
            is RuleItem -> callback(DocumentViewerNavArgs(clicked.assetId, screenTitle = title))
            else -> callback(clicked)
        }
    }
}

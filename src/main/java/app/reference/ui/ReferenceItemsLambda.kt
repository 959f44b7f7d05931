package app.reference.ui

import androidx.compose.foundation.layout.Column

/** The reference list's fixed items, drawn by the list's item lambdas ([ReferenceItemLambda]). */
internal object ReferenceItemsLambda {
    /** The section header. */
    val headerItem = ReferenceItemLambda.sectionItem

    /** The message shown when the list holds nothing. */
    val emptyItem: (Any?) -> Unit = {
        Column { ReferenceItemLambda.messageItem(this) }
    }
}

// Stand-in for androidx.compose.ui.semantics' contentDescription property: the text read out for a node.
package androidx.compose.ui.semantics

/**
 * This key has no merge policy, while Compose's key joins a parent's and a child's descriptions.
 */
val ContentDescription = SemanticsPropertyKey<List<String>>("ContentDescription")

var SemanticsPropertyReceiver.contentDescription: String
    get() = throw UnsupportedOperationException("You cannot retrieve a semantics property directly")
    set(value) {
        this[ContentDescription] = listOf(value)
    }

/*
 * List entry built from fixed values; subtitle() returns the subtitle given at construction, which
 * is otherwise kept private.
 */
package custom

import entries.ListEntry
import rules.RuleItemType

/** An entry with a title of its own, labelled by its kind when it has none. */
class CustomEntry(
    override val name: String,
    val title: String?,
    val type: RuleItemType,
    private val subtitle: String,
) : ListEntry {
    override fun subtitle(): String = subtitle
}

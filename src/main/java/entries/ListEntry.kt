/*
 * name is a property while subtitle and type are functions; TopLevelEntry adds no members, and
 * TypedEntry adds only type().
 */
package entries

import rules.RuleItemType

/** An entry of a searchable document list: its name and the line under it. */
interface ListEntry {
    val name: String

    fun subtitle(): String
}

/** An entry at the top of the hierarchy: shown by its own name, with no parent before it. */
interface TopLevelEntry : ListEntry

/** An entry labelled by its document kind. */
interface TypedEntry : ListEntry {
    fun type(): RuleItemType
}

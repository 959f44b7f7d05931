/*
 * id is the only member, so lists key and compare items by it.
 */
package items

/** A list item, known by its id. */
interface Item {
    val id: String
}

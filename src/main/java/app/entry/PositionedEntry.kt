/*
 * An entry that exposes its own index within a list.
 */
package app.entry

/** An entry that knows its place in a list. */
interface PositionedEntry {
    val position: Int
}

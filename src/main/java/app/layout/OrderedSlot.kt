/*
 * A slot that exposes an integer order for its placement.
 */
package app.layout

/** A layout slot placed by its order. */
interface OrderedSlot {
    val order: Int
}

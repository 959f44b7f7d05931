/*
 * A single-method interface, so a lambda can serve as the getter.
 */
package properties

/** Reads a control's current value. */
fun interface ValueGetter {
    fun get(): Any?
}

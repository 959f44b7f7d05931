/*
 * check returns nothing; Objects.requireNonNull throws NullPointerException on null and does
 * nothing otherwise.
 */
package app.util

import java.util.Objects

/** Reads an element of a list whose elements can never be used: the read fails on null. */
object ListElementAccessor {
    @JvmStatic
    fun check(element: Any?) {
        Objects.requireNonNull(element)
    }
}

/*
 * A single-method predicate over any value, so a lambda can implement it.
 */
package functional

fun interface ValueCondition {
    fun test(arg: Any?): Boolean
}

/*
 * A single-method mapping over any value, so a lambda can implement it.
 */
package functional

fun interface ValueMapper {
    fun apply(input: Any?): Any?
}

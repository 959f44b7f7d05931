/*
 * Holds one shared empty list, exposed as a static field to Java.
 */
package d5

/** The operative selection a selection holder starts with: nothing selected. */
object d_2 {
    @JvmField
    val b: List<Any?> = emptyList()
}

// Stand-in for a shrunk kotlin.reflect property with no receiver (ua.y_2, KProperty0): g() reads its value.
package ua

fun interface y_2 {
    fun g(): Any?
}

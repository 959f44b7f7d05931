// Stand-in for androidx.compose.ui.text.font.FontWeight; the weights are of the shrunk class Y0.A_2.
package androidx.compose.ui.text.font

/**
 * There is no range check here, while Compose's FontWeight throws for weights outside 1 to 1000.
 */
open class FontWeight(val weight: Int) {
    /** Two weights are equal when their numbers are. */
    override fun equals(other: Any?): Boolean = other is FontWeight && other.weight == weight

    override fun hashCode(): Int = weight

    companion object {
        val Normal: FontWeight by lazy { Y0.A_2(400) }
        val Medium: FontWeight by lazy { Y0.A_2(500) }
        val SemiBold: FontWeight get() = Y0.A_2.f
        val Bold: FontWeight by lazy { Y0.A_2(700) }
    }
}

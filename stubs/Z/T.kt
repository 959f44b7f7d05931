// Stand-in for the class of androidx.compose.runtime.Composer.Empty under its shrunk name (Z.T),
// merged with the structural equality policy (f).
package Z

open class T internal constructor() {
    override fun toString() = "Empty"

    companion object {
        /** structuralEqualityPolicy() */
        @JvmField
        val f = T()
    }
}

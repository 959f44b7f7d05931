// Stand-in for the class of androidx.compose.runtime.Composer.Empty under its shrunk name (Z.T).
package Z

class T internal constructor() {
    override fun toString() = "Empty"
}

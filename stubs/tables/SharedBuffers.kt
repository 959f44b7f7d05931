// Stands in for the library holder (made-up name tables.SharedBuffers) of one float buffer kept for reuse.
package tables

object SharedBuffers {
    @JvmStatic
    var buffer: FloatArray? = null
}

// Stands in for kotlin-reflect's class mapper (shrunk Ca.r): f maps a class descriptor to its counterpart, or null.
package Ca

interface r {
    fun f(descriptor: Da.e_2): Da.e_2?
}

// Stand-in for the measurement SDK's flag supplier interface (suppliers.ValueSupplier): get answers the flag.
package suppliers

interface ValueSupplier {
    fun get(): Any?
}

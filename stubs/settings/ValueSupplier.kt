// Stand-in for the supplier interface under its made-up name (settings.ValueSupplier): implementers
// give the value either as value (a lazy value's form) or by get (a supplier's form); each reads the other.
package settings

interface ValueSupplier {
    val value: Any?
        get() = get()

    fun get(): Any? = value
}

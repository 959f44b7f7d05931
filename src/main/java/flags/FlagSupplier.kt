/*
 * get returns Any, so callers cast the flag to its type.
 */
package flags

/** Reads one flag's current value. */
interface FlagSupplier {
    fun get(): Any
}

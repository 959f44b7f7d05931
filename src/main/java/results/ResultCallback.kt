/*
 * A single-method callback, so a lambda can receive the untyped result.
 */
package results

/** Hears one result (e.g. the granted state of each permission asked for). */
fun interface ResultCallback {
    fun a(result: Any?)
}

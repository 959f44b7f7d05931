// Stand-in for a shrunk class (Q.j_2): p is StringBuilder(String); t is Intrinsics'
// checkNotNullParameter on a lambda's scope receiver.
package Q

object j_2 {
    @JvmStatic
    fun p(text: String): StringBuilder = StringBuilder(text)

    /** The scope receiver of a composable slot must not be null. */
    @JvmStatic
    fun t(receiver: Any?) {
        if (receiver == null) throw NullPointerException("Parameter specified as non-null is null: <this>")
    }
}

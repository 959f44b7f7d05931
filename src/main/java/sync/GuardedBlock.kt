/*
 * Lets a lambda supply the body whose value the guard hands back.
 */
package sync

/** A block run inside a guard (one store transaction); its result is handed back. */
fun interface GuardedBlock<T> {
    fun execute(): T
}

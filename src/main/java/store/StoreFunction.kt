/*
 * Being a fun interface, a lambda can supply apply; DatabaseFunction implements it for reads.
 */
package store

/** One step the event store applies to a database handle or cursor. */
fun interface StoreFunction<T, U> {
    fun apply(input: T): U
}

// Stand-in for an R8-merged two-argument lambda adapter under a made-up name; kind 5 hands the first argument (a drag's
// pointer change) to a one-argument function and drops the second (the drag amount).
package adapters

class FunctionAdapter(@JvmField val kind: Int, @JvmField val target: (Nothing) -> Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        if (kind != 5) throw IllegalStateException("FunctionAdapter kind $kind")
        (target as (Any?) -> Any?)(first)
        return Unit
    }
}

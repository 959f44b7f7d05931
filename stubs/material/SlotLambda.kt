// Stand-in for a material composable lambda under a made-up name: a slot's content run in place.
package material

class SlotLambda(private val content: (Any?, Any?) -> Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        content(composer, 0)
        return Unit
    }
}

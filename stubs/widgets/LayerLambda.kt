// Stand-in for a graphics layer block under a made-up name: the layer state's alpha and scale on
// the view.
package widgets

class LayerLambda(private val kind: Int, private val state: animations.LayerState) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        val target = view as android.view.View
        target.alpha = state.alpha
        target.scaleX = state.scale
        target.scaleY = state.scale
        return Unit
    }
}

// Stand-in for Material's ShapeAppearanceModel (font.provider.DeleteContinuation) and its
// AbsoluteCornerSize (AbsoluteSize): the model of a shape appearance style and its overlay; the
// style's own corner attributes are Material's, which cannot be linked here, so the default corner
// size applies to all four corners.
package font.provider

import android.content.Context

class AbsoluteSize(@JvmField val size: Float) {
    constructor(size: Int) : this(size.toFloat())
}

class DeleteContinuation(@JvmField val shapeAppearance: Int, @JvmField val overlay: Int, @JvmField val cornerSize: AbsoluteSize) {
    class Builder(private val shapeAppearance: Int, private val overlay: Int, private val cornerSize: AbsoluteSize) {
        fun build() = DeleteContinuation(shapeAppearance, overlay, cornerSize)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context, shapeAppearance: Int, overlay: Int, cornerSize: AbsoluteSize) =
            Builder(shapeAppearance, overlay, cornerSize)
    }
}

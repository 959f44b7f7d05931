/*
 * Maps one channel value through a color space's transfer function. Mode 0 limits the input to the
 * space's min and max before applying baseEotf. Any other mode applies baseOetf first and limits
 * the output. Both return a Double.
 */
package color.space

import kotlin.jvm.internal.Lambda
import util.BookmarkModifiers

class ColorChannelMapper(@JvmField val space : ColorSpaceData, @JvmField val mode : Int) : Lambda<Any?>(1), (Any?) -> Any? {

	override fun invoke(u : Any?) : Any? {

		return when (this.mode) {

			0 -> {

				val value = (u as Number).toDouble()
				val colorSpace = this.space
				colorSpace.baseEotf.apply(BookmarkModifiers.clamp(value, colorSpace.min, colorSpace.max))

			}
			else -> {
				val value = u as Number

				val colorSpace2 = this.space

				val d : Double = BookmarkModifiers.clamp(colorSpace2.baseOetf.apply(value.toDouble()), colorSpace2.min, colorSpace2.max)
				d
			}

		}.toDouble()

	}

}

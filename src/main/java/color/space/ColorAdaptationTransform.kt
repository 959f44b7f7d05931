/*
 * Converts packed colors between two RGB color spaces whose white points may differ. The init
 * block folds the whole conversion into one 3x3 matrix from linear source RGB to linear
 * destination RGB. transformColor then decodes each channel with the source EOTF, applies that
 * matrix, encodes with the destination OETF and repacks the result.
 */
package color.space

import java.util.Arrays
import graphics.ColorInstance
import graphics.PackedColor

/**
 * Transform implementation to transfer color between 2 RGB [ColorSpaces][ColorSpace]
 * having different white points.
 */
internal class ColorAdaptationTransform(source : ColorSpaceData, destination : ColorSpaceData, adaptation : Int) : ColorTransform(destination, source, destination, null) {

	@JvmField
	val source : ColorSpaceData
	@JvmField
	val destination : ColorSpaceData

	@JvmField
	val matrix : FloatArray

	init {
		this.source = source
		this.destination = destination

		val d = destination.whitePoint
		val s = source.whitePoint

		// When the white points match, no adaptation is needed: source RGB goes to XYZ and
		// straight back out through the destination inverse.
		matrix = if (ColorMath.sameWhitePoint(s, d)) {
			ColorMath.multiply(destination.inverseTransform, source.transform)
		} else {
			var srcWhite = s.toXyz()
			var dstWhite = d.toXyz()

			// mA takes source RGB to XYZ at the reference white. The source transform is adapted
			// from the source white to the reference white only when they differ.
			val mA = if (ColorMath.sameWhitePoint(s, ColorMath.referenceWhitePoint)) {
				source.transform
			} else {
				ColorMath.multiply(ColorMath.chromaticAdaptation(Adaptation.DEFAULT.matrix, srcWhite, Arrays.copyOf(ColorMath.referenceWhiteXyz, 3)), source.transform)
			}

			// mB is the inverse path, from reference-white XYZ to destination RGB, built in the
			// same way for the destination white.
			val mB = if (ColorMath.sameWhitePoint(d, ColorMath.referenceWhitePoint)) {
				destination.inverseTransform
			} else {
				ColorMath.inverse(ColorMath.multiply(ColorMath.chromaticAdaptation(Adaptation.DEFAULT.matrix, dstWhite, Arrays.copyOf(ColorMath.referenceWhiteXyz, 3)), destination.transform))
			}

			srcWhite = ColorMath.multiply(mB, if (adaptation == 3) {
				val index = floatArrayOf(srcWhite[0] / dstWhite[0], srcWhite[1] / dstWhite[1], srcWhite[2] / dstWhite[2])
				ColorMath.multiplyDiagonal(index, mA)
			} else {
				mA
			})

			srcWhite
		}
	}

	override fun transformColor(r : Long) : Long {
		val a = PackedColor.red(r)
		val b = PackedColor.green(r)
		val c = PackedColor.blue(r)
		val d = PackedColor.alpha(r)

		val source = this.source
		val sourceEotf = source.eotf

		val destination = this.destination

		val r = sourceEotf.apply(a.toDouble()).toFloat()
		val g = sourceEotf.apply(b.toDouble()).toFloat()
		val b1 = sourceEotf.apply(c.toDouble()).toFloat()

		// The matrix is read column-major: elements 0, 3 and 6 form the first output row. The
		// results are linear destination RGB, not XYZ.
		val x = (matrix[0] * r) + (matrix[3] * g) + (matrix[6] * b1)
		val y = (matrix[1] * r) + (matrix[4] * g) + (matrix[7] * b1)
		val z = (matrix[2] * r) + (matrix[5] * g) + (matrix[8] * b1)

		val v = destination.oetf
		val R = v.apply(x.toDouble()).toFloat()
		val G = v.apply(y.toDouble()).toFloat()
		val B = v.apply(z.toDouble()).toFloat()

		// Alpha passes through untouched; only the three color channels are converted.
		return ColorInstance.pack(R, G, B, d, destination)
	}

}

// Stand-in for Compose's colour-space matrix helpers (ColorSpaceKt: compare, mul3x3, inverse3x3, chromaticAdaptation,
// mul3x3Diag) and the D50 reference white (Illuminant.D50, D50Xyz). Matrices are 3x3, column-major.
package color.space

import kotlin.math.abs

object ColorMath {
    @JvmField
    val referenceWhitePoint = WhitePoint(0.34567f, 0.35850f)

    @JvmField
    val referenceWhiteXyz = floatArrayOf(0.964212f, 1.0f, 0.825188f)

    /** Equal within 1e-3 in x and y. */
    @JvmStatic
    fun sameWhitePoint(a: WhitePoint, b: WhitePoint): Boolean =
        a === b || (abs(a.x - b.x) < 1e-3f && abs(a.y - b.y) < 1e-3f)

    @JvmStatic
    fun multiply(lhs: FloatArray, rhs: FloatArray): FloatArray {
        val r = FloatArray(9)
        for (col in 0 until 3) {
            for (row in 0 until 3) {
                r[col * 3 + row] = lhs[row] * rhs[col * 3] + lhs[3 + row] * rhs[col * 3 + 1] + lhs[6 + row] * rhs[col * 3 + 2]
            }
        }
        return r
    }

    private fun multiplyVector(lhs: FloatArray, v: FloatArray): FloatArray = floatArrayOf(
        lhs[0] * v[0] + lhs[3] * v[1] + lhs[6] * v[2],
        lhs[1] * v[0] + lhs[4] * v[1] + lhs[7] * v[2],
        lhs[2] * v[0] + lhs[5] * v[1] + lhs[8] * v[2],
    )

    /** diag([lhs]) times [rhs]: row i of [rhs] scaled by lhs[i]. */
    @JvmStatic
    fun multiplyDiagonal(lhs: FloatArray, rhs: FloatArray): FloatArray = floatArrayOf(
        lhs[0] * rhs[0], lhs[1] * rhs[1], lhs[2] * rhs[2],
        lhs[0] * rhs[3], lhs[1] * rhs[4], lhs[2] * rhs[5],
        lhs[0] * rhs[6], lhs[1] * rhs[7], lhs[2] * rhs[8],
    )

    @JvmStatic
    fun inverse(m: FloatArray): FloatArray {
        val a = m[0]; val b = m[3]; val c = m[6]
        val d = m[1]; val e = m[4]; val f = m[7]
        val g = m[2]; val h = m[5]; val i = m[8]
        val xA = e * i - f * h
        val xB = f * g - d * i
        val xC = d * h - e * g
        val det = a * xA + b * xB + c * xC
        return floatArrayOf(
            xA / det, xB / det, xC / det,
            (c * h - b * i) / det, (a * i - c * g) / det, (b * g - a * h) / det,
            (b * f - c * e) / det, (c * d - a * f) / det, (a * e - b * d) / det,
        )
    }

    /** The matrix adapting XYZ under [srcWhite] to XYZ under [dstWhite] through the cone response [matrix]. */
    @JvmStatic
    fun chromaticAdaptation(matrix: FloatArray, srcWhite: FloatArray, dstWhite: FloatArray): FloatArray {
        val srcLms = multiplyVector(matrix, srcWhite)
        val dstLms = multiplyVector(matrix, dstWhite)
        val lms = floatArrayOf(dstLms[0] / srcLms[0], dstLms[1] / srcLms[1], dstLms[2] / srcLms[2])
        return multiply(inverse(matrix), multiplyDiagonal(lms, matrix))
    }
}

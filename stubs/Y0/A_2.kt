// Stand-in for androidx.compose.ui.text.font.FontWeight under its shrunk name (Y0.A_2): a is the weight, f is SemiBold, g Medium.
package Y0

import androidx.compose.ui.text.font.FontWeight

class A_2(weight: Int) : FontWeight(weight) {
    val a: Int get() = weight

    companion object {
        @JvmField
        val f: A_2 = A_2(600)

        /** Medium. */
        @JvmField
        val g: A_2 = A_2(500)
    }
}

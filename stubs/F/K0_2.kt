// Stand-in for Compose foundation's shrunk WindowInsetsPadding file class (F.K0_2): a is the inspector info
// of consumeWindowInsets.
package F

object K0_2 {
    @JvmField
    val a = J0.h_2()
}

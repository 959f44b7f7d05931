// Stand-in for Compose foundation's shrunk consumeWindowInsets(paddingValues) factory (F.J0_2, kind 0), handed to
// l0.a_2.b: the stand-in lays out no window insets, so consuming them leaves the modifier as it is.
package F

class J0_2(kind: Int, padding: m0_2) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? = modifier
}

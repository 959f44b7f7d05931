/*
 * Emits one node that fills the space given to it, padded by Dimens.horizontalPadding on both
 * sides and by the constructor's top and bottom values. It places the value l0.b_2.e as alignment
 * through F.p_2.f, and inside the node it passes a spacing-sized modifier, color and lineWidth to
 * C0.c_2.H. invoke follows a fixed order on the composer: open groups with W, create or reuse the
 * node, set the policy, local map and key hash, apply content, emit the child, then close with
 * u2.a_2.o. Each opening call has a matching close, so new children belong between u2.a_2.m and
 * u2.a_2.o.
 */
package app.ui

import I0.b0_2
import Z.B0_2
import Z.l0_2
import androidx.compose.foundation.layout.FillElement
import ui.theme.Dimens

class PaddedItem(
    @JvmField val topPadding: Float,
    @JvmField val bottomPadding: Float,
    @JvmField val spacing: Float,
    @JvmField val lineWidth: Float,
    @JvmField val color: Long,
) : na.o_2<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as Z.n_2
        val changed = (o2 as Number).toInt()
        // The third argument carries the changed flags. When they masked with 0x11 equal 16 and
        // A() returns true, only P() runs and nothing is emitted. For example, changed = 16 takes
        // that path, while 17 or 0 runs the body.
        if ((changed and 0x11) == 16 && (composer as Z.r).A()) {
            (composer as Z.r).P()
        } else {
            val center = l0.b_2.e
            val emptyModifier = l0.n_2.b
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.a
            val horizontalPadding = Dimens.horizontalPadding
            // topPadding and bottomPadding sit in the second and fourth slots, and
            // horizontalPadding fills the first and third, so swapping arguments moves padding to
            // other edges.
            val paddedModifier = androidx.compose.foundation.layout.c_2.m(fillMaxSize, horizontalPadding, topPadding,
                    horizontalPadding, bottomPadding)
            val composerImpl = composer as Z.r
            composerImpl.W(733328855)
            val boxPolicy = F.p_2.f(center, composerImpl, 6)
            composerImpl.W(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap: l0_2 = composerImpl.n()
            val nodeFactory = K0.j_2.b
            val content = b0_2.i(paddedModifier)
            // Unless composerImpl.a is a Z.e_2, Z.d_2.K() is called and a NullPointerException is
            // thrown, so the node steps below only run with that type in place.
            if (composerImpl.a !is Z.e_2<*>) {
                Z.d_2.K()
                throw NullPointerException()
            }
            composerImpl.Z()
            // O chooses between creating a node from nodeFactory and calling i0(). The setter
            // calls after this run in both cases.
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            Z.d_2.W(composerImpl, boxPolicy, K0.j_2.f)
            Z.d_2.W(composerImpl, localMap, K0.j_2.e)
            val setCompositeKeyHash = K0.j_2.g
            // The hash setter runs for a new node, or when K() no longer matches the hash read
            // before the node was opened.
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                y.a_2.i(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            // content, built from paddedModifier, is applied here. Children emitted after this
            // call land inside the node until u2.a_2.o closes it.
            u2.a_2.m(0, content, B0_2(composerImpl), composerImpl, 2058660585)
            val size = spacing
            val sizeModifier = androidx.compose.foundation.layout.d_2.c(emptyModifier, size)
            val width = lineWidth
            C0.c_2.H(sizeModifier, color, width, size, composerImpl, 0)
            u2.a_2.o(composerImpl, false, true, false, false)
        }
        return aa.A_2.a
    }
}

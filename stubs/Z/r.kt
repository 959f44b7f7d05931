// Stand-in for androidx.compose.runtime.ComposerImpl under its shrunk name (Z.r): the composer
// every composition makes, answering the shrunk calls as the real-name ones.
package Z

import android.view.ViewGroup
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.layout.MeasurePolicy

/**
 * P is always 0, where Compose gives each call site its own hash, and O is always true, where
 * Compose reports false during recomposition; createNode ignores its factory, and
 * startReusableNode and useNode do nothing.
 */
class r(root: ViewGroup, content: Any?, locals: Map<CompositionLocal<*>, Any?>) :
    ComposerImpl(root, content, locals), n_2, runtime.ComposerImpl, runtime.SlotComposer {

    /** skipping */
    fun A(): Boolean = skipping

    /** skipToGroupEnd */
    fun P() = skipToGroupEnd()

    /** startReplaceGroup */
    fun W(key: Int) = startReplaceGroup(key)

    /** startReplaceableGroup */
    fun V(key: Int) = startReplaceableGroup(key)

    /** endReplaceGroup */
    fun r(unused: Boolean) = endReplaceGroup()

    /** rememberedValue */
    fun K(): Any? = rememberedValue()

    /** updateRememberedValue */
    fun f0(value: Any?) = updateRememberedValue(value)

    /** changed */
    fun g(value: Any?): Boolean = changed(value)

    fun h(value: Boolean): Boolean = changed(value)

    fun d(value: Float): Boolean = changed(value)

    fun e(value: Int): Boolean = changed(value)

    /** changedInstance */
    fun i(value: Any?): Boolean = changedInstance(value)

    /** consume */
    fun <T> l(local: androidx.compose.runtime.CompositionLocal<T>): T = consume(local)

    /** compositeKeyHash (views are not keyed by it) */
    @JvmField
    val P: Int = 0

    /** inserting: every run builds its views anew */
    @JvmField
    val O: Boolean = true

    /** applier */
    @JvmField
    val a: e_2<Any?> = runtime.Applier.Views

    private var pendingNode = false
    private var pendingPolicy: MeasurePolicy? = null

    /** currentCompositionLocalMap */
    fun n(): l0_2 = l0_2(this)

    /** startReusableNode */
    fun Z() {}

    /** createNode: the node's view is made once its measure policy is known. */
    fun m(factory: Any?) {
        pendingNode = true
        pendingPolicy = null
    }

    /** useNode */
    fun i0() {}

    /** Updater.set of a node property; the measure policy picks the node's layout. */
    internal fun setNodeProperty(value: Any?, setter: Any?) {
        if (setter === K0.j_2.f && value is MeasurePolicy) pendingPolicy = value
    }

    /** Adds the pending node's view; its children follow until [endNode]. */
    internal fun flushNode() {
        if (!pendingNode) return
        pendingNode = false
        val policy = pendingPolicy ?: MeasurePolicy { android.widget.FrameLayout(it) }
        startNode(policy.createLayout(root.context), null)
    }
}

// Stand-in for androidx.compose.runtime.ComposerImpl: runs a composition into plain Android views.
// Remembered values live in slots by position within groups (a keyed group's go with its key); each
// run rebuilds the views under the root, so the content shows the current state.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import java.util.Collections
import java.util.WeakHashMap

open class ComposerImpl(
    @JvmField val root: ViewGroup,
    private val content: Any?,
    private val baseLocals: Map<CompositionLocal<*>, Any?>,
) : Composer {

    /** A slot value told when it leaves the composition (effects cancel their work). */
    fun interface Forgettable {
        fun onForgotten()
    }

    private class Group(val key: Int) {
        val slots = ArrayList<Any?>()
        val children = ArrayList<Group>()
        var slot = 0
        var child = 0
    }

    private val rootGroup = Group(0)
    private val groups = ArrayList<Group>()
    private val parents = ArrayList<ViewGroup>()
    private val nodes = ArrayList<View>()
    private val nodeModifiers = ArrayList<androidx.compose.ui.Modifier?>()
    private val emitted = ArrayList<View>()
    private var locals: Map<CompositionLocal<*>, Any?> = baseLocals
    private var disposed = false

    /** Runs the content again from the top. */
    fun compose() {
        if (disposed) return
        val previous = current
        current = this
        try {
            groups.clear()
            groups.add(rootGroup)
            rootGroup.slot = 0
            rootGroup.child = 0
            parents.clear()
            parents.add(root)
            nodes.clear()
            nodeModifiers.clear()
            emitted.clear()
            locals = baseLocals
            root.removeAllViews()
            invokeContent(content, null)
            fillParents()
            trim(rootGroup)
        } finally {
            current = previous
        }
    }

    fun dispose() {
        disposed = true
        live.remove(this)
        forget(rootGroup)
    }

    /**
     * Always false, where the library reports true while a restarted composable's inputs are
     * unchanged, so its body can be skipped.
     */
    override val skipping: Boolean get() = false

    override val compositionData: androidx.compose.runtime.tooling.CompositionData =
        object : androidx.compose.runtime.tooling.CompositionData {
            override val isEmpty: Boolean get() = rootGroup.slots.isEmpty() && rootGroup.children.isEmpty()
        }

    /** Tooling asks for the composables' parameters to be recorded: none are recorded here. */
    override fun collectParameterInformation() {}

    /**
     * Empty here, where the library's version moves past the rest of the current group's slots and
     * children.
     */
    override fun skipToGroupEnd() {}

    override fun startReplaceGroup(key: Int) {
        val parent = groups.last()
        var group = parent.children.getOrNull(parent.child)
        if (group == null || group.key != key) {
            val fresh = Group(key)
            if (group != null) {
                forget(group)
                parent.children[parent.child] = fresh
            } else {
                parent.children.add(fresh)
            }
            group = fresh
        }
        parent.child++
        group.slot = 0
        group.child = 0
        groups.add(group)
    }

    /** Takes the parent's group of the key from further on, where it stood before, or starts a new one here. */
    override fun startMovableGroup(key: Int, dataKey: Any?) {
        val parent = groups.last()
        // Matches groups by key alone and ignores dataKey, which the library also compares, so two
        // keys with the same hash share one group.
        val found = (parent.child until parent.children.size).firstOrNull { parent.children[it].key == key }
        parent.children.add(parent.child, if (found == null) Group(key) else parent.children.removeAt(found))
        startReplaceGroup(key)
    }

    override fun endReplaceGroup() {
        trim(groups.removeAt(groups.size - 1))
    }

    override fun rememberedValue(): Any? {
        val group = groups.last()
        if (group.slot == group.slots.size) group.slots.add(Composer.Empty)
        return group.slots[group.slot++]
    }

    override fun updateRememberedValue(value: Any?) {
        val group = groups.last()
        val old = group.slots[group.slot - 1]
        if (old !== value && old is Forgettable) old.onForgotten()
        group.slots[group.slot - 1] = value
    }

    override fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old != value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    override fun <T> consume(local: CompositionLocal<T>): T {
        @Suppress("UNCHECKED_CAST")
        return if (locals.containsKey(local)) locals[local] as T else local.defaultFactory()
    }

    /** Whether a provider above gave [local] a value. */
    internal fun isProvided(local: CompositionLocal<*>): Boolean = locals.containsKey(local)

    fun provide(values: Array<out ProvidedValue<*>>, content: () -> Unit) {
        val saved = locals
        locals = saved + values.map { it.compositionLocal to it.value }
        try {
            content()
        } finally {
            locals = saved
        }
    }

    /** Adds [view] under the current parent, applies [modifier] and emits [children] inside it. */
    fun emit(view: View, modifier: androidx.compose.ui.Modifier?, children: (() -> Unit)? = null) {
        startNode(view, modifier)
        if (children == null) {
            endNode()
            return
        }
        try {
            children()
        } finally {
            endNode()
        }
    }

    /** Adds [view] under the current parent; the views emitted until [endNode] go inside it. */
    fun startNode(view: View, modifier: androidx.compose.ui.Modifier?) {
        val parent = parents.last()
        val params = if (parent is LinearLayout) {
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            // A box places its children by its content alignment (kept as its foreground gravity).
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                if (parent is FrameLayout && parent.foregroundGravity != android.view.Gravity.FILL) gravity = parent.foregroundGravity
            }
        }
        parent.addView(view, params)
        nodeModifiers.add(modifier)
        modifier?.applyTo(view)
        parents.add(view as? ViewGroup ?: parent)
        nodes.add(view)
        emitted.add(view)
    }

    fun endNode() {
        parents.removeAt(parents.size - 1)
        val view = nodes.removeAt(nodes.size - 1)
        nodeModifiers.removeAt(nodeModifiers.size - 1)?.afterContent(view)
    }

    /** The view being emitted; a modifier given after it was added applies to it. */
    fun applyToNode(modifier: androidx.compose.ui.Modifier) {
        nodeModifiers[nodeModifiers.size - 1] = nodeModifiers.last()?.then(modifier) ?: modifier
        modifier.applyTo(nodes.last())
    }

    /** Calls a content lambda in whichever form it was written: with the composer or without. */
    @Suppress("UNCHECKED_CAST")
    fun invokeContent(content: Any?, scope: Any?) {
        when {
            content == null -> {}
            content is androidx.compose.runtime.internal.ComposableLambdaImpl ->
                if (scope == null) content.invoke(this, 0) else content.invoke(scope, this, 0)
            scope != null && content is Function3<*, *, *, *> -> (content as Function3<Any?, Any?, Any?, Any?>)(scope, this, 0)
            scope != null && content is Function1<*, *> -> (content as Function1<Any?, Any?>)(scope)
            content is Function2<*, *, *> -> (content as Function2<Any?, Any?, Any?>)(this, 0)
            else -> (content as Function0<Any?>)()
        }
    }

    /**
     * Compose's measuring: a layout that wraps its content is as wide (tall) as the space it is given
     * when a child fills that space (fillMax*, or a weight along a row's or column's direction); a
     * scrolling layout gives its children no bound along its direction.
     */
    private fun fillParents() {
        for (view in emitted.asReversed()) {
            var child = view
            while (true) {
                val parent = child.parent as? ViewGroup ?: break
                if (parent === root) break
                val params = child.layoutParams ?: break
                val line = parent as? LinearLayout
                val weighted = (params as? LinearLayout.LayoutParams)?.weight?.let { it > 0f } == true && line != null
                val fillsWidth = params.width == ViewGroup.LayoutParams.MATCH_PARENT || weighted && line!!.orientation == LinearLayout.HORIZONTAL
                val fillsHeight = params.height == ViewGroup.LayoutParams.MATCH_PARENT || weighted && line!!.orientation == LinearLayout.VERTICAL
                val own = parent.layoutParams ?: break
                var changed = false
                if (fillsWidth && own.width == ViewGroup.LayoutParams.WRAP_CONTENT && parent !is android.widget.HorizontalScrollView) {
                    own.width = ViewGroup.LayoutParams.MATCH_PARENT
                    changed = true
                }
                if (fillsHeight && own.height == ViewGroup.LayoutParams.WRAP_CONTENT && parent !is android.widget.ScrollView) {
                    own.height = ViewGroup.LayoutParams.MATCH_PARENT
                    changed = true
                }
                if (!changed) break
                parent.layoutParams = own
                child = parent
            }
        }
    }

    private fun trim(group: Group) {
        while (group.slots.size > group.slot) {
            val value = group.slots.removeAt(group.slots.size - 1)
            if (value is Forgettable) value.onForgotten()
        }
        while (group.children.size > group.child) forget(group.children.removeAt(group.children.size - 1))
    }

    private fun forget(group: Group) {
        group.slots.forEach { if (it is Forgettable) it.onForgotten() }
        group.children.forEach { forget(it) }
    }

    fun start() {
        live.add(this)
        compose()
    }

    companion object {
        @JvmStatic
        var current: ComposerImpl? = null
            private set

        private val live: MutableSet<ComposerImpl> = Collections.newSetFromMap(WeakHashMap())
        private var handler: Handler? = null
        private val recompose = Runnable { live.toList().forEach { it.compose() } }

        /** A state write: every live composition runs again on the main looper. */
        @JvmStatic
        fun invalidate() {
            val main = Looper.getMainLooper()
            val current = handler?.takeIf { it.looper === main } ?: Handler(main).also { handler = it }
            if (!current.hasCallbacks(recompose)) current.post(recompose)
        }
    }
}

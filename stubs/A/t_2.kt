// Stand-in for the draw block of androidx.compose.foundation's border that draws only the content (shrunk
// A.t_2): h is the one instance.
package A

import app.ui.node.NodeDrawScope

class t_2 private constructor() : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        (scope as NodeDrawScope).drawContent()
        return Unit
    }

    companion object {
        @JvmField
        val h = t_2()
    }
}

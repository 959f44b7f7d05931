// Stand-in for androidx.compose.ui.node.LayoutNodeDrawScope under a made-up name: a draw modifier's scope, whose
// drawContent draws what lies below the modifier.
package app.ui.node

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.drawscope.CanvasDrawScope

class NodeDrawScope(@JvmField val canvasDrawScope: CanvasDrawScope, private val content: (NodeDrawScope) -> Unit) : DrawScope by canvasDrawScope {
    fun drawContent() = content(this)
}

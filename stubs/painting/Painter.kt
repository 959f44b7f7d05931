// Stand-in for androidx.compose.ui.graphics.painter.Painter under a made-up name.
package painting

abstract class Painter : androidx.compose.ui.graphics.painter.Painter()

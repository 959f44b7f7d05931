// Stand-in for androidx.compose.material.icons.filled's MoreVertKt: three dots in a column.
@file:JvmName("MoreVertKt")
package androidx.compose.material.icons.filled

import android.graphics.Path
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

private class Dot(val y: Float) : PathNode() {
    override fun draw(pen: Pen) = pen.path.addCircle(12f, y, 2f, Path.Direction.CW)
}

val Icons.Filled.MoreVert: ImageVector by lazy {
    ImageVector("Filled.MoreVert", 24f, 24f, 24f, 24f, listOf(listOf<PathNode>(Dot(6f), Dot(12f), Dot(18f)) to 0xFF000000.toInt()))
}

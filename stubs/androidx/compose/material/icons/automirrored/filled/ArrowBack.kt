// Stand-in for androidx.compose.material.icons.automirrored.filled's ArrowBackKt: a plain square placeholder.
@file:JvmName("ArrowBackKt")
package androidx.compose.material.icons.automirrored.filled

import android.graphics.Path
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Draws a plain square, not Compose's arrow path.
 */
private object Square : PathNode() {
    override fun draw(pen: Pen) = pen.path.addRect(4f, 4f, 20f, 20f, Path.Direction.CW)
}

val Icons.AutoMirrored.Filled.ArrowBack: ImageVector by lazy {
    ImageVector("AutoMirrored.Filled.ArrowBack", 24f, 24f, 24f, 24f, listOf(listOf<PathNode>(Square) to 0xFF000000.toInt()))
}

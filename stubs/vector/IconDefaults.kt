// Stand-in for androidx.compose.ui.graphics.vector's VectorKt defaults under a made-up name:
// DEFAULT_TINT is DefaultFillType (PathFillType.NonZero).
package vector

object IconDefaults {
    const val DEFAULT_TINT: Int = 0
}

// Stand-in for androidx.compose.ui.unit.IntOffset (boxed) under a made-up name: x and y packed in a Long.
package units

data class PackedOffset(@JvmField val packed: Long)

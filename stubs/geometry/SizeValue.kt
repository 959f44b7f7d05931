// Stand-in for androidx.compose.ui.geometry.Size under a made-up name: the packed width and height.
package geometry

class SizeValue(@JvmField val packed: Long)

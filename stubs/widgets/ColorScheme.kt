// Stand-in for androidx.compose.material3.ColorScheme under a made-up name: outline, packed.
package widgets

class ColorScheme(@JvmField val outline: Long)

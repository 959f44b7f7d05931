// Stand-in for androidx.compose.foundation.gestures.Orientation: the axis a list scrolls along.
package androidx.compose.foundation.gestures

enum class Orientation { Vertical, Horizontal }

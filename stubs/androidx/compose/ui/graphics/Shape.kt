// Stand-in for androidx.compose.ui.graphics.Shape: the outline of a clip, border or background.
package androidx.compose.ui.graphics

interface Shape

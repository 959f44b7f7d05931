// Stand-in for androidx.compose.ui.graphics.Outline: the outline a shape makes for a size (a rectangle,
// a rounded rectangle or a path); its kinds stand under their shrunk names s0.H_2, s0.I_2 and s0.G_2.
package androidx.compose.ui.graphics

abstract class Outline

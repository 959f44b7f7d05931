// Stand-in for androidx.compose.ui.graphics.drawscope.Stroke under its shrunk name (u0.h_2): the width;
// the miter limit, cap, join and R8's mask of arguments left at their default are taken but not kept
// (only the width is drawn).
package u0

/**
 * The miter, cap and join are dropped, where Compose's Stroke keeps and applies all three.
 */
class h_2(width: Float, miter: Float, cap: Int, join: Int, defaults: Int) : app.ui.drawscope.StrokeStyle(width), e_2

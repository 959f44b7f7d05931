// Stand-in for androidx.compose.ui.draw.DrawResult under its shrunk name (M.T): a is the block that draws
// the content and what the modifier adds.
package M

class T(@JvmField val a: Function1<Any?, Any?>)

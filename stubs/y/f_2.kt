// Stand-in for androidx.compose.animation.AnimatedContentScope under its shrunk name (y.f_2): the scope a
// navigation destination's content is drawn in.
package y

interface f_2

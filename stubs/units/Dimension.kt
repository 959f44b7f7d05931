// Stand-in for androidx.compose.ui.unit.Dp under a made-up name.
package units

typealias Dimension = androidx.compose.ui.unit.Dp

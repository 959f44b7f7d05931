// Stand-in for androidx.compose.ui.unit.LayoutDirection under a made-up name: the ui.density one.
package units

typealias LayoutDirection = ui.density.LayoutDirection

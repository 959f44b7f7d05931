// Stand-in for androidx.compose.ui.unit.LayoutDirection under a made-up name: left-to-right or right-to-left.
package ui.density

enum class LayoutDirection { Ltr, Rtl }

// Stand-in for androidx.compose.ui.unit.LayoutDirection under a made-up name.
package units

enum class LayoutDirection { Ltr, Rtl }

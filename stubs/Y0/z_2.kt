// Stand-in for androidx.compose.ui.text.font.FontVariation.Settings under its shrunk name (Y0.z_2): no variations.
package Y0

class z_2

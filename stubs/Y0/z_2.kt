// Stand-in for androidx.compose.ui.text.font.FontVariation.Settings under its shrunk name (Y0.z_2): no variations; a font.FontVariationSettings.
package Y0

class z_2 : font.FontVariationSettings()

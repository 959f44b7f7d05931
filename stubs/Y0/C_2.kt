// Stand-in for androidx.compose.ui.text.font.GenericFontFamily under its shrunk name (Y0.C_2): f is the name.
package Y0

class C_2(@JvmField val f: String)

// Stand-in for androidx.compose.material3.ColorScheme under its shrunk name (V.B_2), with the two colours that
// app.nav.LocaleContentLambda reads (packed): n the surface, o the content on it.
package V

class B_2(@JvmField val n: Long, @JvmField val o: Long)

// Stand-in for material3's ColorSchemeKt under its shrunk name (V.D): a is LocalColorScheme; no theme in this
// build provides one.
package V

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Reading a without a provider throws here, while material3 falls back to lightColorScheme().
 */
object D {
    @JvmField
    val a = ProvidableCompositionLocal<B_2> { throw UnsupportedOperationException("V.D.a is not in this build") }
}

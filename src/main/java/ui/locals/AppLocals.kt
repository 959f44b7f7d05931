package ui.locals

import androidx.compose.runtime.staticCompositionLocalOf
import java.util.Locale

/** Values the app's composables read from the composition. */
object AppLocals {
    /** The tallest a list row may be. */
    @JvmField val itemHeight = staticCompositionLocalOf { g1.e_2(72f) }

    /** The locale of formatted texts. */
    @JvmField val locale = staticCompositionLocalOf { Locale.getDefault() }
}

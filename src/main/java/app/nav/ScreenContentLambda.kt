/*
 * A two-argument content function in which kind chooses what is composed. first and second are
 * untyped and are cast inside invoke, so passing the wrong value for a kind fails with
 * ClassCastException when it is composed.
 */
package app.nav

import androidx.compose.runtime.remember
import app.assets.ui.itemContentLambda
import com.melvoto.kt3.MainActivity
import java.util.Locale

/**
 * Composable content, selected by [kind]: 3 is the activity's root ([first] the activity, [second]
 * the locale); any other kind is the shell's navigation bar ([first] the navigator).
 */
class ScreenContentLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            3 -> {
                // The activity's root is the first commit's ItemContentLambda kind 4 (orientation,
                // then AppRoot.Content with the activity's screen-view logger).
                val activity = first as MainActivity
                // Remembered so the root keeps a single navController, built from the activity,
                // across recompositions.
                val navController = remember { o2.B_2(activity) }
                itemContentLambda(4, activity, second as Locale)(navController)
            }
            else -> {
                val navigator = first as ScreenNavigator
                // The logger comes from navController's context, which must be MainActivity or the
                // cast throws.
                ShellBar(navigator, (navigator.navController.context as MainActivity).logScreenViewEventUseCase)
            }
        }
        return Unit
    }
}

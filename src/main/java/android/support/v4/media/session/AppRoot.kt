/*
 * Wires the activity's view model into the root composable: seeding starts from an effect keyed on
 * the locale, and the seeding state flows into the launch flow.
 */
package android.support.v4.media.session

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.di.loadLocaleDump
import app.nav.LaunchFlow
import compat.CompatHolder
import com.melvoto.kt3.MainActivity
import java.util.Locale

/** The app's root composable. */
object AppRoot {
    /**
     * Seeds the database for [locale] from the first composition on, and shows the launch flow
     * (start screen, then the shell) with the seeding's progress; the shell's screens log their
     * views through [logScreenViewEventUseCase].
     */
    @Composable
    fun Content(locale: Locale, windowSizeClass: WindowSizeClass, logScreenViewEventUseCase: CompatHolder, unused: Any?, navController: o2.B_2) {
        // The composition must run inside MainActivity; any other context fails this cast.
        val activity = LocalContext.current as MainActivity
        val appViewModel = activity.viewModelLazy.value
        // Keyed on locale, the effect restarts when the locale changes; seed ignores a repeat call
        // for a language it has already seeded.
        LaunchedEffect(locale) { appViewModel.seed(locale.language) { loadLocaleDump(activity, locale) } }
        // Collecting recomposes the root when seeding ends: null while it runs, then a successful
        // or failed Result.
        val seeding = appViewModel.seeding.collectAsState().value
        LaunchFlow(activity, navController, windowSizeClass, seeding, logScreenViewEventUseCase)
    }
}

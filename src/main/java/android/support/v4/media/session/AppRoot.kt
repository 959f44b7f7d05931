package android.support.v4.media.session

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import app.di.loadLocaleDump
import app.nav.AppShell
import app.startscreen.StartScreenContent
import com.melvoto.kt3.MainActivity
import java.util.Locale

/** The app's root composable. */
object AppRoot {
    private const val START_ROUTE = "launch-flow-screen"
    private const val SHELL_ROUTE = "application"

    /**
     * The start screen until Skip, then the four-tab shell. Seeding the database for [locale]
     * starts with the first composition; the start screen shows a spinner until it ends.
     */
    @Composable
    fun Content(locale: Locale, windowSizeClass: WindowSizeClass, logScreenViewEventUseCase: Any?, unused: Any?, navController: o2.B_2) {
        val activity = LocalContext.current as MainActivity
        val appViewModel = activity.viewModelLazy.value
        LaunchedEffect(locale) { appViewModel.seed { loadLocaleDump(activity, locale) } }
        val seeding by appViewModel.seeding.collectAsState()
        var loginError by remember { mutableStateOf(false) }
        NavHost(navController, START_ROUTE) {
            composable(START_ROUTE) {
                val state = l5.c_2(
                    seeding,
                    loginError,
                    // No sign-in page can be shown here: sign-in has no accounts.
                    onLogin = { loginError = true },
                    onSkip = { navController.navigate(SHELL_ROUTE) { popUpTo(START_ROUTE) { inclusive = true } } },
                )
                e1.e_2.g(state, Modifier, StartScreenContent())
            }
            composable(SHELL_ROUTE) { AppShell(activity, windowSizeClass) }
        }
    }
}

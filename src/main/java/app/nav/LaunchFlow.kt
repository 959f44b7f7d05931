/*
 * Hosts the two AppScreen routes in one NavHost. The start route builds its state from the seeding
 * result and a local login-error flag. Its skip action navigates to the shell route and pops
 * itself inclusively, so back from the shell does not return to it.
 */
package app.nav

import android.app.Activity
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.compose.NavHost
import app.navigation.routes.AppScreen
import compat.CompatHolder
import screen.ScreenContent

private val START_ROUTE = AppScreen.LaunchFlowScreen.route
private val SHELL_ROUTE = AppScreen.Application.route

/**
 * The app's root navigation: the start screen until Skip, then the four-tab shell (the start
 * screen leaves the back stack). [seeding] is null while the database is being seeded.
 */
@Composable
fun LaunchFlow(activity: Activity, navController: o2.B_2, windowSizeClass: WindowSizeClass, seeding: Result<Unit>?, logScreenView: CompatHolder) {
    // The flag is remembered outside the NavHost, so it survives recompositions of the start
    // route. Only the login action sets it, and nothing here clears it, so once shown the error
    // stays.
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
            ScreenContent(state, currentComposer as runtime.Composer, 0)
        }
        composable(SHELL_ROUTE) { AppShell(activity, windowSizeClass, logScreenView) }
    }
}

/*
 * A four-argument composable lambda that builds the start screen's state from the view model's
 * seeding, the config's sign-in error and the callbacks, then draws it.
 */
package app.launch.ui

import androidx.compose.runtime.collectAsState
import app.config.AppConfig
import app.launch.LaunchCallbacks
import app.launch.LaunchViewModel
import app.navigation.routes.Navigator
import screen.ScreenContent

/**
 * The launch flow route's content (scope, entry, composer, changed): the start screen with the
 * seeding's progress, the sign-in error of [config], and [callbacks] behind its buttons.
 */
class LaunchContentLambda(
    @JvmField val viewModel: LaunchViewModel,
    navigator: Navigator,
    @JvmField val config: AppConfig,
    @JvmField val callbacks: LaunchCallbacks,
    kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        // collectAsState makes the content recompose whenever seeding changes.
        val seeding = viewModel.seeding.collectAsState().value
        val state = l5.c_2(seeding, config.loginError, onLogin = { callbacks.onLogin() }, onSkip = { callbacks.onSkip() })
        // composer is cast, so any other object throws ClassCastException.
        ScreenContent(state, composer as runtime.Composer, 0)
        return Unit
    }
}

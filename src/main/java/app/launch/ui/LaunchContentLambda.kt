package app.launch.ui

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.config.AppConfig
import app.launch.LaunchCallbacks
import app.launch.LaunchViewModel
import app.navigation.routes.Navigator
import app.startscreen.StartScreenContent

/**
 * The launch flow route's content (scope, entry, composer, changed): the start screen with the
 * seeding's progress, the sign-in error of [config], and [callbacks] behind its buttons.
 */
class LaunchContentLambda(
    @JvmField val viewModel: LaunchViewModel,
    @JvmField val navigator: Navigator,
    @JvmField val config: AppConfig,
    @JvmField val callbacks: LaunchCallbacks,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        val seeding = viewModel.seeding.collectAsState().value
        val state = l5.c_2(seeding, config.loginError, onLogin = { callbacks.onLogin() }, onSkip = { callbacks.onSkip() })
        e1.e_2.g(state, Modifier, StartScreenContent())
        return Unit
    }
}

/*
 * Each object's route is a fixed string that LaunchFlow both registers and navigates by.
 */
package app.navigation.routes

/** The app's top routes: the launch flow's start screen, then the application shell. */
sealed class AppScreen(val route: String) {
    object LaunchFlowScreen : AppScreen("launch-flow-screen")

    object Application : AppScreen("application")
}

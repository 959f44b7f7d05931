package app.navigation.routes

/** The navigator the launch graph's routes are drawn with: the shell's screen navigator. */
typealias Navigator = app.nav.ScreenNavigator

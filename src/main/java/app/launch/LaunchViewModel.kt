package app.launch

/** The launch flow's view model: the app's, which seeds the database and reports the seeding. */
typealias LaunchViewModel = app.AppViewModel

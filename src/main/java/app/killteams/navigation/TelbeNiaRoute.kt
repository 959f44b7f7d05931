package app.killteams.navigation

/** The route to a kill team's screen: the team's [id] and its [name] as the screen title. */
data class TelbeNiaRoute(val id: String, val name: String)

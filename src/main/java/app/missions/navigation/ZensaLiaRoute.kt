package app.missions.navigation

/** The route to a mission pack's screen: the pack's [id] and its [name] as the screen title. */
data class ZensaLiaRoute(val id: String, val name: String)

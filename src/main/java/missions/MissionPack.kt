package missions

/** A mission pack as its list shows it. */
data class MissionPack(val id: String, val name: String)

package missions

/** A group of mission packs shown under one header (a season's name and its packs). */
class MissionPackGroup(val name: String, val packs: List<Any?>)

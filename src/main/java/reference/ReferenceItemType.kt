package reference

/** Kind of a downloadable catalogue entry. */
enum class ReferenceItemType {
    KILL_TEAM,
    PUBLICATION,
    MISSION_PACK,
}

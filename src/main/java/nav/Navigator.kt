package nav

/** The navigator the mission-pack screen's action runs on; its members are not in the first commit. */
interface Navigator

package screens

/** The mission-pack screen's state; its content is not in the first commit. */
interface ScreenState

/** The mission-pack screen's actions; their content is not in the first commit. */
interface ScreenActions

package config

/** The mission-pack screen's options; their content is not in the first commit. */
interface ScreenOptions

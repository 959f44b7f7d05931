package app.config

/** The launch flow's settings: whether the last sign-in failed (the start screen then says so). */
class AppConfig(@JvmField val loginError: Boolean)

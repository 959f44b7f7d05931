package app.guard

/** The guard could not be entered (the store's database could not be opened). */
class GuardException(message: String, cause: Throwable?) : Exception(message, cause)

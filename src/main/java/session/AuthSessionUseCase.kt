package session

/** The signed-in session over the auth repository and the sign-in settings ([kind] 7). */
class AuthSessionUseCase(@JvmField val kind: Int, @JvmField val repository: Any?, @JvmField val settings: Any?)

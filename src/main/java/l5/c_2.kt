package l5

/**
 * The start screen's state and actions: whether seeding is running (null) or how it ended, whether
 * sign-in failed, and what Sign in and Skip do.
 */
class c_2(
    @JvmField val seeding: Result<Unit>?,
    @JvmField val loginError: Boolean,
    @JvmField val onLogin: () -> Unit,
    @JvmField val onSkip: () -> Unit,
)

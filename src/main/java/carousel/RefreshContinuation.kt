package carousel

/** Which way a carousel step reports its item: the item left behind, or the target moving up or down. */
enum class RefreshContinuation { NONE, UP, DOWN }

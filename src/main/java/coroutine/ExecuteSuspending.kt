package coroutine

/** Runs [block] and returns its result, which must be there: a missing row fails here. */
suspend fun <T : Any> executeSuspending(block: suspend () -> T?): T =
    checkNotNull(block()) { "No row for the requested id" }

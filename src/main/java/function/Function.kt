package function

/** A one-argument function. */
typealias Function = java.util.function.Function<Any?, Any?>

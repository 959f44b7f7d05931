package gson

/** Gson's factory for the empty instances it fills. */
typealias ObjectConstructor = com.google.gson.internal.ObjectConstructor<Any>

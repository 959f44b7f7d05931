// Stand-in for the SDK's content-editing pair conversion, called only by a lambda the running app does not reach.
package com.pspdfkit.internal.contentediting.models

object PairConversions {
    @JvmStatic
    fun fromPair(pair: Pair<*, *>): Any =
        throw UnsupportedOperationException("PairConversions.fromPair is not in this build")
}

// Stand-in for EmojiCompat's FontRequestMetadataLoader under its shrunk name (W1.q_2): d is its lock,
// f the loading executor. Fetching the font from the provider is a device service: plain stand-in,
// the load fails.
package W1

import java.util.concurrent.Executor

class q_2(@JvmField val authority: String) : j_2 {
    @JvmField
    val d = Any()

    @JvmField
    var f: Executor? = null

    override fun a(callback: ec.a_2) {
        callback.N(RuntimeException("Cannot load the emoji font from $authority"))
    }
}

// Stand-in for EmojiCompat's background loader callback under its shrunk name (W1.m_2): hands the
// result to the callback, then shuts the loading executor down.
package W1

import java.util.concurrent.ThreadPoolExecutor

class m_2(private val callback: ec.a_2, private val executor: ThreadPoolExecutor) : ec.a_2() {
    override fun N(throwable: Throwable) {
        try {
            callback.N(throwable)
        } finally {
            executor.shutdown()
        }
    }
}

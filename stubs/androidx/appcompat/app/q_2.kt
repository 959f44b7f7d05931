// Stand-in for AppCompatDelegate's statics under its shrunk name (q_2): a its serial executor, c()
// the platform's locale manager, c the locales stored below API 33 (under the lock h), a() applies them.
package androidx.appcompat.app

import java.util.concurrent.Executors

abstract class q_2 : AppCompatDelegate() {
    companion object {
        @JvmField
        val a: java.util.concurrent.Executor = Executors.newSingleThreadExecutor()

        @JvmField
        var c: C1.j_2? = null

        @JvmField
        val h = Any()

        @JvmStatic
        fun c(): Any? = localeManager()

        @JvmStatic
        fun a() {
            c?.let { applyConfiguration(it.a.a) }
        }
    }
}

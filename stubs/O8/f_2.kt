// Stand-in for the lambdas of io.ktor.client's HttpClient merged under the shrunk name O8.f_2: g makes the
// attributes of the installed plugins.
package O8

class f_2 private constructor() : kotlin.jvm.internal.Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = h9.j_2()

    companion object {
        @JvmField
        val g = f_2()
    }
}

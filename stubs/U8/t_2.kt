// Stand-in for io.ktor.client.plugins.HttpClientPlugin under its shrunk name (U8.t_2): key, b prepare(configure),
// a install(plugin, client).
package U8

interface t_2 {
    val key: Any

    fun b(configure: Function1<Any?, Unit>): Any

    fun a(plugin: Any, scope: O8.d_2)
}

// Stand-in for io.ktor.client.plugins' HttpClientPluginKt under its shrunk name (U8.u_2): a is the key of the
// installed plugins' attributes.
package U8

object u_2 {
    @JvmField
    val a = h9.j_2.Key("ApplicationPluginRegistry")
}

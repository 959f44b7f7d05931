// Stand-in for io.ktor.client.plugins.HttpTimeout under its shrunk name (U8.L_2): d is the plugin's key.
package U8

object L_2 {
    @JvmField
    val d = h9.j_2.Key("TimeoutPlugin")
}

// Stand-in for io.ktor.client.plugins' HttpTimeoutKt under its shrunk name (U8.M_2): a is its logger.
package U8

object M_2 {
    @JvmField
    val a: java.util.logging.Logger = java.util.logging.Logger.getLogger("io.ktor.client.plugins.HttpTimeout")
}

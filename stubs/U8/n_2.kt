// Stand-in for io.ktor.client.plugins.HttpCallValidatorConfig under its shrunk name (U8.n_2): a the response
// validators, c expectSuccess.
package U8

class n_2 {
    @JvmField
    val a: MutableList<Any> = ArrayList()

    @JvmField
    var c: Boolean = false
}

// Stand-in for io.ktor.client.request.HttpRequestData under its shrunk name (Y8.e_2): a is the url; a() the
// request's HttpTimeout capability (its HttpTimeoutConfig), or null.
package Y8

interface e_2 {
    val a: Any

    fun a(): Any?
}

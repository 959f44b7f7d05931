// Stand-in for io.ktor.client.plugins.HttpTimeoutConfig under its shrunk name (U8.I_2): a request, b connect and
// c socket timeout in milliseconds (null when not set).
package U8

class I_2(@JvmField val a: Long?, @JvmField val b: Long?, @JvmField val c: Long?)

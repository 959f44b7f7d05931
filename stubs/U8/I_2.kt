// Stand-in for io.ktor.client.plugins.HttpTimeoutConfig under its shrunk name (U8.I_2): c is the socket timeout in
// milliseconds (null when not set); the request and connect timeouts are not read here.
package U8

class I_2(@JvmField val c: Long?)

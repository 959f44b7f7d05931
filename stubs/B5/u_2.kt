// Stands in for the data-transport factory (shrunk B5.u_2): a plain stand-in whose transports keep the events sent.
package B5

class u_2 : y5.e_2 {
    @JvmField val sent = ArrayList<y5.a_2<*>>()

    fun a(name: String, encoding: y5.b_2, transformer: H5.g_2): Transport = Transport(name)

    inner class Transport(@JvmField val name: String) {
        fun a(event: y5.a_2<*>, callback: v_2) {
            synchronized(sent) { sent.add(event) }
            callback.a(null)
        }
    }
}

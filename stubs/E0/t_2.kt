// Stands in for Compose UI's PointerInputData (shrunk E0.t_2): a uptime, b position on screen, c down.
package E0

class t_2(@JvmField val c: Boolean, @JvmField val a: Long, @JvmField val b: Long)

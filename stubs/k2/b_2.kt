// Stand-in for a shrunk shutdown hook interface (k2.b_2).
package k2

interface b_2 {
    fun shutdown()
}

// Stand-in for a shrunk boolean-flag interface (g6.B_2): f answers the flag.
package g6

interface B_2 {
    fun f(): Boolean
}

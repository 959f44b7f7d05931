// Stand-in for a shrunk supplier interface (D9.e_2): c gives the value.
package D9

interface e_2 {
    fun c(): Any
}

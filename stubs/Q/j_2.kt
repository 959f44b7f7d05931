// Stand-in for a shrunk class (Q.j_2): p is StringBuilder(String).
package Q

object j_2 {
    @JvmStatic
    fun p(text: String): StringBuilder = StringBuilder(text)
}

// Stand-in for androidx.compose.foundation.lazy.layout's pinnable item under its shrunk name (I.K_2): a is
// what it does when its composition goes (onDisposed: the pins it holds are released).
package I

interface K_2 {
    fun a()
}

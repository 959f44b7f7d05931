// Stand-in for androidx.compose.foundation.lazy.layout's saveable state holder entry under its shrunk name
// (I.V_2): a is what it does when its item leaves the composition (its state is kept for the key).
package I

interface V_2 {
    fun a()
}

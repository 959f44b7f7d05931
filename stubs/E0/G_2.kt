// Stand-in for the pointer event handler coroutine of androidx.compose.ui's suspending pointer input under its
// shrunk name (E0.G_2): c is the continuation waiting for the next event.
package E0

class G_2 {
    @JvmField
    var c: Kb.k? = null
}

// Stand-in for androidx.compose.foundation's clickable node under its shrunk name (A.G_2): t is enabled, u the
// click action.
package A

class G_2(@JvmField var t: Boolean, @JvmField var u: Function0<Unit>)

// Stand-in for androidx.compose.ui.draw's RotateKt and navigation's NamedNavArgumentKt under their
// merged shrunk name (e1.n_2).
package e1

import androidx.compose.ui.draw.rotate
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument

object n_2 {
    /** rotate */
    @JvmStatic
    fun A(modifier: l0.q_2, degrees: Float): l0.q_2 = modifier.rotate(degrees) as l0.q_2

    /** navArgument */
    @JvmStatic
    fun w(name: String, builder: (NavArgumentBuilder) -> Any?): NamedNavArgument = navArgument(name) { builder(this) }
}

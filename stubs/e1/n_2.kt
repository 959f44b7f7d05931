// Stand-in for androidx.compose.ui.draw's RotateKt, navigation's NamedNavArgumentKt and
// ContextCompat's checkSelfPermission (c) under their merged shrunk name (e1.n_2); g is kotlin.ranges'
// coerceIn of a Float.
package e1

import androidx.compose.ui.draw.rotate
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument

object n_2 {
    /** rotate */
    @JvmStatic
    fun A(modifier: l0.q_2, degrees: Float): l0.q_2 = modifier.rotate(degrees) as l0.q_2

    /** checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    @JvmStatic
    fun c(context: android.content.Context, permission: String): Int =
        context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())

    /** navArgument */
    @JvmStatic
    fun w(name: String, builder: (NavArgumentBuilder) -> Any?): NamedNavArgument = navArgument(name) { builder(this) }

    @JvmStatic
    fun g(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)
}

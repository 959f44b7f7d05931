// Stand-in for androidx.compose.ui.draw's RotateKt under its shrunk name (e1.n_2), merged by R8
// with ContextCompat's checkSelfPermission (c).
package e1

import androidx.compose.ui.draw.rotate

object n_2 {
    /** rotate */
    @JvmStatic
    fun A(modifier: l0.q_2, degrees: Float): l0.q_2 = modifier.rotate(degrees) as l0.q_2

    /** checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    @JvmStatic
    fun c(context: android.content.Context, permission: String): Int =
        context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
}

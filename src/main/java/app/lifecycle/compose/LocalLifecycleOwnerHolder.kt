package app.lifecycle.compose

import Z.X0_2
import Z.n0_2
import aa.c_2
import androidx.lifecycle.w_2

/**
 * Looks up the Compose UI `LocalLifecycleOwner` by reflection. It is not used when its getter
 * carries [c_2] or the lookup fails; then a [X0_2] built on [NoLocalLifecycleOwner] takes its place.
 */
object LocalLifecycleOwnerHolder {
    /**
     * Evaluated once per process; a missing class or method, or any other exception, yields the
     * fallback.
     */
    val localLifecycleOwner: n0_2 = runCatching {
        val m = w_2::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            .getMethod("getLocalLifecycleOwner")
        val ann = m.annotations
        if (ann.any { it is c_2 }) {
            null
        } else {
            // A result that is not n0_2 becomes null, which also selects the fallback.
            m.invoke(null) as? n0_2
        }
    }.getOrNull() ?: X0_2(NoLocalLifecycleOwner)
}

// Stand-in for androidx.compose.ui.viewinterop's AndroidViewKt under its shrunk name (a_2): b is
// AndroidView(factory, modifier, onReset, onRelease, update); the stand-in makes the view anew on
// every composition, so it is never reset or released.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View

object a_2 {
    @JvmStatic
    fun b(factory: (Any?) -> Any?, modifier: androidx.compose.ui.Modifier, onReset: (Any?) -> Any?, onRelease: (Any?) -> Any?, update: (Any?) -> Any?, composer: Any?, changed: Int) =
        AndroidView({ context: Context -> factory(context) as View }, modifier, { update(it) })
}

// Stands in for AndroidX core's WindowInsetsControllerCompat implementation (shrunk G1.G_2): d the view, e the platform controller.
package G1

import android.view.View
import android.view.WindowInsetsController

class G_2(@JvmField val a: Int, @JvmField val b: Any?) {
    @JvmField var d: View? = null
    @JvmField var e: WindowInsetsController? = null
}

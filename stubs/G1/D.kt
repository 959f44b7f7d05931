// Stands in for AndroidX core's soft-input show task (shrunk G1.D): asks the input method to show for the view.
package G1

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class D(private val view: View, private val flags: Int) : Runnable {
    override fun run() {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, flags)
    }
}

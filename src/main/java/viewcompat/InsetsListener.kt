/*
 * Returns insets for the given view; the view, the insets and the result may all be null.
 */
package viewcompat

import android.view.View

fun interface InsetsListener {
    fun onApplyInsets(view: View?, insets: InsetsSnapshot?): InsetsSnapshot?
}

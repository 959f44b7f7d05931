// Stand-in for the source (shrunk name S6.e_2) that kind 0 of app.tasks.TaskRunnable runs: a is its
// context, b its extra argument, i the shared handler (B5.v_2) whose h is not in this build.
package S6

import android.content.Context

class e_2(@JvmField val a: Context, @JvmField val b: Any?) {
    companion object {
        @JvmField
        val i: B5.v_2 = B5.v_2(0)
    }
}

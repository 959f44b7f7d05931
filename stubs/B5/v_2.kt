// Stands in for the data-transport schedule callback (shrunk B5.v_2): a gets the failure, or null once sent.
// R8 merged into it the handler h that app.tasks.TaskRunnable's kind 0 calls; its body is not in this build and
// no caller reaches that branch, so it refuses.
package B5

class v_2(@JvmField val b: Int) {
    fun a(error: Exception?) {}

    fun h(context: android.content.Context, payload: g6.y1_2, extra: Any?) {
        throw UnsupportedOperationException("B5.v_2.h is not in this build")
    }
}

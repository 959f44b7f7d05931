/*
 * Runs the captured action as a callback, casting the argument by ordinal; a failed cast throws
 * ClassCastException before the action runs.
 */
package app.pdf.ui

class CallbackLambda(
    val ordinal: Int,
    val action: () -> Unit,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (ordinal) {
            0 -> {
                arg as Throwable
                action()
                Unit
            }
            1 -> {
                // Runs the action only when the argument is false.
                if (!(arg as Boolean)) {
                    action()
                }
                Unit
            }
            else -> {
                arg as r0.c_2
                action()
                Unit
            }
        }
    }
}

// Stand-in for androidx.compose.ui.platform's NullableInputConnectionWrapper under its shrunk name (Z0.p_2): b the
// wrapped connection, a closes one.
package Z0

import android.view.inputmethod.InputConnection

open class p_2(@JvmField var b: InputConnection?) {
    fun a(connection: InputConnection) {
        connection.closeConnection()
    }
}

// Stands in for AndroidX core's API-25 InputContentInfoCompat implementation (shrunk L1.f_2): a is the platform InputContentInfo.
package L1

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class f_2(uri: Uri?, description: ClipDescription?, linkUri: Uri?) {
    @JvmField val a = InputContentInfo(uri!!, description!!, linkUri)
}

/*
 * contentUri and getDescription always return a value; linkUri may be null, and unwrap returns an
 * untyped object.
 */
package inputcontent

import android.content.ClipDescription
import android.net.Uri

/** Content a keyboard commits (an image, a GIF): where it is and the read grant it needs. */
interface InputContentSource {
    fun contentUri(): Uri
    fun getDescription(): ClipDescription
    fun linkUri(): Uri?
    fun requestPermission()
    fun unwrap(): Any?
}

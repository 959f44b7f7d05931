package viewcompat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle

/** Content offered to a view (pasted, dropped or committed by the keyboard), with its source. */
class ContentPayload(val clip: ClipData, val source: Int, val linkUri: Uri?, val extras: Bundle?)

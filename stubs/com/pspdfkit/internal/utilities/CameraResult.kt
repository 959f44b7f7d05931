// Stands in for the SDK's camera capture result: no camera, a failed capture, or a capture request for a target Uri.
package com.pspdfkit.internal.utilities

import android.net.Uri

sealed class CameraResult {
    object Unavailable : CameraResult()

    object Failed : CameraResult()

    data class Captured(val requestCode: Int, val uri: Uri) : CameraResult()
}

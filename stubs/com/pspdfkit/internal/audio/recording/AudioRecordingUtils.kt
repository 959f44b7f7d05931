// Stand-in for the SDK's audio recording check: the device must have a microphone.
package com.pspdfkit.internal.audio.recording

import android.content.Context
import android.content.pm.PackageManager

object AudioRecordingUtils {
    @JvmStatic
    fun canRecordAudio(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)
}

/*
 * Checks for any camera via PackageManager, then has createImage fetch a target Uri from the
 * caller and report the outcome as a CameraResult.
 */
package com.pspdfkit.internal.utilities

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

internal class AndroidCameraCapability(
    private val context: Context,
) : ImageProvider {

    override fun isAvailable(): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }

    override fun createImage(imageFileCreator: () -> Uri?): CameraResult {
        // Checked first, so the factory never runs without a camera.
        if (!isAvailable()) return CameraResult.Unavailable

        // Input file
        val uri = imageFileCreator()
        uri ?: return CameraResult.Failed

        // Capture image
        return CameraResult.Captured(67, uri)
    }
}

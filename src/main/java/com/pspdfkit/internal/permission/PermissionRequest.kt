package com.pspdfkit.internal.permission

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentManager
import com.pspdfkit.R
import na.BookmarkCallback

/**
 * Represents a request for a single or group of permissions of a certain type such as storage or audio recording.
 */
interface PermissionRequest {
    /**
     * Requests the permission asynchronously.
     *
     * @param context Any valid context.
     * @param fragmentManager to be used when showing the rationale Dialogs.
     * @param permissionProvider An implementation of PermissionProvider to check if we already have a permission.
     * @param callback A callback to be notified when the request for permissions has been granted or finished.
     */
    fun request(context: Context, fragmentManager: FragmentManager, permissionProvider: PermissionProvider, callback: BookmarkCallback)

    /**
     * Checks if we need to display an additional rationale for a permission.
     *
     * @param permission The manifest permission such as [android.Manifest.permission.CAMERA] to be checked for a rationale.
     * @return true if we need to show a rationale, false otherwise.
     */
    fun shouldShowRationale(permission: String): Boolean

    companion object PermissionRequestFactory {
        fun storagePermissionRequest(): PermissionRequest {
            // From Android 10 (Q) on only read access is requested; earlier versions also ask for
            // write access to external storage.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            // The string resource is the rationale shown when access has been denied permanently.
            return AndroidPermissionRequest(
                permissions,
                R.string.pspdf__permission_rationale_local_access_denied_permanently
            )
        }

        /**
         * Single-permission request for audio recording, with its own rationale for permanent
         * denial.
         */
        fun audioPermissionRequest(): PermissionRequest {
            return AndroidPermissionRequest(
                arrayOf(Manifest.permission.RECORD_AUDIO),
                R.string.pspdf__permission_rationale_record_audio_denied_permanently
            )
        }

    }


}

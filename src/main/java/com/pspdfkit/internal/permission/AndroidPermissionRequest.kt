/*
 * Requests a fixed set of Android permissions. When the provider already reports every one as
 * granted, the callback gets true at once. Otherwise a dialog handler fragment is found by tag or
 * created. It is then given the callback and the rationale string, and attached and started on the
 * main thread.
 */
package com.pspdfkit.internal.permission

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.pspdfkit.internal.permission.PermissionProvider
import na.BookmarkCallback

/**
 * A permission request implementation specifically for Android permissions.
 */
internal open class AndroidPermissionRequest(private val permissions: Array<String>,
                                             @StringRes private val rationaleStringRes: Int) : PermissionRequest {

    @SuppressLint("CommitTransaction")
    override fun request(context: Context, fragmentManager: FragmentManager, permissionProvider: PermissionProvider,
                         callback: BookmarkCallback) {
        // Check whether we already have all permissions.
        if (hasAllPermissions(permissionProvider)) {
            // Returning here means no fragment is looked up or created when nothing is missing.
            callback.invoke(true)
            return
        }

        // We don't have the permissions yet, display a dialog on the main thread.
        var fragment: AndroidPermissionDialogHandler? =
            fragmentManager.findFragmentByTag(FRAGMENT_TAG) as AndroidPermissionDialogHandler?
        if (fragment == null) {
            fragment = AndroidPermissionDialogHandler(permissions)
        }
        // The callback and rationale are set on a reused fragment as well, not only on a new one.
        fragment.setCallback(callback)
        fragment.setRationaleStringRes(rationaleStringRes)
        val handler = Handler(Looper.getMainLooper())
        // Posting to the main looper moves the fragment transaction onto the main thread, so the
        // attach runs after request has returned.
        handler.post { this.attachDialog(fragment, fragmentManager) }
    }

    /**
     * Attach it to the fragment manager.
     */
    private fun attachDialog(
        dialog: AndroidPermissionDialogHandler?,
        fragmentManager: FragmentManager
    ) {
        // A fragment found by tag may already be added, so it is only added when isAdded is false.
        if (!dialog!!.isAdded) {
            fragmentManager.beginTransaction()
                .add(dialog, FRAGMENT_TAG)
                .commit()
        }
        // requestPermissions is skipped when the handler reports isDone.
        if (!dialog.isDone) {
            dialog.requestPermissions()
        }
    }

    private fun hasAllPermissions(permissionProvider: PermissionProvider): Boolean {
        // Returns false at the first permission not granted; an empty array yields true.
        for (permission in permissions) {
            if (!permissionProvider.isGranted(permission)) {
                return false
            }
        }
        return true
    }


    override fun shouldShowRationale(permission: String): Boolean {
        // True for any permission that belongs to this request, whatever its grant state.
        return permissions.contains(permission)
    }

    companion object {
        private const val FRAGMENT_TAG =
            "com.pspdfkit.internal.permission.AndroidPermissionDialogHandler.FRAGMENT_TAG"
    }
}

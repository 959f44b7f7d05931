package com.pspdfkit.internal.permission

import android.content.Context

/**
 * An interface to check for Android permissions.
 *
 * Wraps the various permission check methods into a common interface.
 */
interface PermissionProvider {

    /**
     * Checks whether a given permission has been granted.
     *
     * @param permission The permission as a String such as [android.Manifest.permission.RECORD_AUDIO].
     * @return false if the permission hasn't been granted yet or it's not declared in the manifest.
     */
    fun isGranted(permission: String): Boolean

    /**
     * Checks whether a given permission has been declared in the app's manifest file.
     *
     * @param requiredPermission The permission as a String such as [android.Manifest.permission.RECORD_AUDIO].
     * @return false if the permission isn't declared in the manifest.
     */
    fun isDeclared(requiredPermission: String): Boolean

    companion object {
        /**
         * Creates a new [PermissionProvider] for a given context.
         *
         * @param context An Android context obtaining the PermissionProvider.
         * @return a new [PermissionProvider] instance.
         */
        @JvmStatic
        fun create(context: Context): PermissionProvider {
            // Always returns a new instance; it keeps only the application context, so an activity
            // can be passed in without being retained.
            return ContextPermissionProvider(context)
        }
    }
}

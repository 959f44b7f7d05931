/*
 * Answers permission questions through the application context. Grant state comes from
 * ContextCompat, and declaration from scanning the package's requested permissions.
 */
package com.pspdfkit.internal.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.pspdfkit.utils.PackageManagerExtensions

/**
 * A PermissionProvider impl for a [Context].
 */
internal class ContextPermissionProvider(context: Context) : PermissionProvider {

    /**
     * Only the application context is kept, so the context passed in, such as an Activity, is not
     * held after construction.
     */
    private val appContext: Context

    init {
        appContext = context.applicationContext
    }

    override fun isGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun isDeclared(requiredPermission: String): Boolean {
        try {
            val packageInfo =
                PackageManagerExtensions.getSupportPackageInfo(
                    appContext.packageManager,
                    appContext.packageName,
                    PackageManager.GET_PERMISSIONS
                )
            // requestedPermissions is null when the package requests none, and the method then
            // returns false.
            if (packageInfo.requestedPermissions != null) {
                for (permission in packageInfo.requestedPermissions) {
                    // Matches by exact string equality against each requested permission.
                    if (permission == requiredPermission) {
                        return true
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Return false if the package can't be found.
        }
        return false
    }
}

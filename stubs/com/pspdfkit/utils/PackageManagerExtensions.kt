// Stand-in for the SDK's package manager helper: the app's manifest meta-data and package info.
package com.pspdfkit.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle

object PackageManagerExtensions {
    /** The manifest meta-data of the package; throws NameNotFoundException for an unknown package. */
    @JvmStatic
    fun getMetaData(packageManager: PackageManager, packageName: String): Bundle? =
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData

    @JvmStatic
    fun getSupportPackageInfo(packageManager: PackageManager, packageName: String, flags: Int): PackageInfo =
        packageManager.getPackageInfo(packageName, flags)
}

/*
 * Extension helpers that read package info and the version code through the API that matches the
 * running SDK level. They hide deprecated calls from callers such as the report email.
 */
package com.melvoto.kt3.domain.profile.usecase

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

public fun PackageInfo.getBuildVersion(): Long =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // From P onward this long value can exceed the range of an Int.
        longVersionCode
    } else {
        @Suppress("DEPRECATION")
        versionCode.toLong()
    }

public fun PackageManager.getPackageInfoCompat(
    packageName: String,
    flags: Int = 0
): PackageInfo {
    val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // If getPackageInfo returns null, !! throws instead of returning a nullable PackageInfo.
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))!!
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)!!
    }
    return packageInfo
}

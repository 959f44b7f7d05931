@file:JvmName("StrictModeKt")

package com.pspdfkit.internal.utilities

import android.os.StrictMode

/**
 * Runs [action] while disk reads on the current thread are permitted by `StrictMode`,
 * restoring the previous thread policy afterwards.
 */
inline fun <T> runAllowingDiskReadsForResult(action: () -> T): T {
    val oldPolicy = StrictMode.allowThreadDiskReads()
    try {
        return action()
    } finally {
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

/**
 * Runs [action] with lax thread and VM `StrictMode` policies, restoring the previous policies afterwards.
 */
fun <T> runWithoutStrictMode(action: () -> T): T {
    val oldThreadPolicy = StrictMode.getThreadPolicy()
    val oldVmPolicy = StrictMode.getVmPolicy()
    try {
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX)
        return action()
    } finally {
        StrictMode.setThreadPolicy(oldThreadPolicy)
        StrictMode.setVmPolicy(oldVmPolicy)
    }
}

/**
 * Imperative version of [runAllowingDiskReadsForResult].
 */
inline fun runAllowingDiskReads(action: Runnable) {
    val oldPolicy = StrictMode.allowThreadDiskReads()
    try {
        action.run()
    } finally {
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

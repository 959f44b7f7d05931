/*
 * Remembers only the last Activity passed to setActivity; each call replaces the previous
 * reference.
 */
package com.pspdfkit.internal.utilities

import android.app.Activity
import java.lang.ref.WeakReference

/* Keeps a weak reference to an Activity. */
internal object ActivityTracker {
    private var activityRef: WeakReference<Activity>? = null
    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    /**
     * Null until set, or once collected.
     */
    val activity: Activity?
        get() = activityRef?.get()
}

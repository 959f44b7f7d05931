package com.pspdfkit.internal.ui.dialog

import android.app.AlertDialog
import com.pspdfkit.R
import com.pspdfkit.internal.jni.NativeLicense
import com.pspdfkit.internal.utilities.ActivityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows a dialog with the raw license information on top of the current activity.
 * Returns `false` if there is no current activity to show it on.
 */
internal fun showPSPDFInfoDialog(): Boolean {
    // The activity is captured before launching, so the dialog is tied to whichever activity was
    // on top at call time, not when the coroutine runs.
    val topActivity = ActivityTracker.activity ?: return false
    CoroutineScope(Dispatchers.Main).launch {
        AlertDialog.Builder(topActivity)
            .setTitle("PSPDFKit for Android 2024.8.1")
            .setMessage(NativeLicense.rawJsonString())
            .setPositiveButton(topActivity.getText(R.string.pspdf__ok), null)
            .create().show()
    }
    // True only means a dialog was scheduled; it is shown later on the main thread.
    return true
}

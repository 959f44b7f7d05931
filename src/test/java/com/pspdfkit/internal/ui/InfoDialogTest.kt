/*
 * Checks under Robolectric that the info dialog opens on whichever activity the tracker holds. The
 * activity has to be registered before the dialog is requested, and the main looper has to be
 * drained before the shown dialog can be read back. The dialog's message must equal the fixed
 * literal in the assertion.
 */
package com.pspdfkit.internal.ui

import android.app.Activity
import android.os.Looper
import com.pspdfkit.internal.ui.dialog.showPSPDFInfoDialog
import com.pspdfkit.internal.utilities.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InfoDialogTest {
    @Test
    fun theLicenceDialogShowsOnTheTrackedActivityAndHoldsNoKey() {
        ActivityTracker.setActivity(Robolectric.buildActivity(Activity::class.java).setup().get())

        assertTrue(showPSPDFInfoDialog())
        // Draining the main looper runs any work the show call queued, so the latest alert dialog
        // exists when it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("{}", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}

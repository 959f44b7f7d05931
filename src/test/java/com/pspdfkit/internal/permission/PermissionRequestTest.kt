/*
 * Drives the audio permission request against a FragmentActivity and records every answer the
 * request passes to its callback. A permission that is already granted is answered at once with
 * true. A missing one is first asked for through the activity, and the answer false and a toast
 * arrive only after the permission result is fed back.
 */
package com.pspdfkit.internal.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import na.BookmarkCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionRequestTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val answers = mutableListOf<Any?>()
    private val callback = object : BookmarkCallback {
        // answers.add returns true, which becomes the callback's return value; only the recorded
        // argument is checked.
        override fun invoke(p1: Any?): Any? = answers.add(p1)
    }

    private fun requestAudio() = PermissionRequest.audioPermissionRequest()
        .request(activity, activity.supportFragmentManager, PermissionProvider.create(activity), callback)

    @Test
    fun aGrantedPermissionAnswersAtOnce() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)

        requestAudio()

        assertEquals(listOf<Any?>(true), answers)
    }

    @Test
    fun aMissingPermissionIsAskedForAndAPermanentRefusalShowsTheRationale() {
        requestAudio()
        assertEquals(emptyList<Any?>(), answers)
        // Idling the main looper runs the posted work that issues the permission request, so the
        // shadow activity can report it.
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).lastRequestedPermission

        // Feeding the refusal back with the request's own code routes it to the pending request,
        // which then answers false.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        assertEquals(listOf<Any?>(false), answers)
        assertEquals("Microphone access was denied. Allow it in the app settings to record audio.", ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Checks ContextPermissionProvider against the application context: isDeclared follows the
 * permissions the test app's manifest lists, and isGranted follows runtime grants. The same
 * provider sees a grant made after it was created, so it reads the grant state on each call and
 * does not hold it.
 */
package com.pspdfkit.internal.permission

import android.Manifest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContextPermissionProviderTest {
    @Test
    fun declaredAndGrantedFollowManifestAndGrants() {
        val application = RuntimeEnvironment.getApplication()
        val provider = ContextPermissionProvider(application)

        assertTrue(provider.isDeclared(Manifest.permission.INTERNET))
        assertFalse(provider.isDeclared(Manifest.permission.CAMERA))
        assertFalse(provider.isGranted(Manifest.permission.RECORD_AUDIO))
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertTrue(provider.isGranted(Manifest.permission.RECORD_AUDIO))
    }
}

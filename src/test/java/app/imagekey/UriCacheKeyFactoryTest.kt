/*
 * Checks that UriCacheKeyFactory adds a night-mode suffix to android.resource URIs and keys every
 * other URI by itself.
 */
package app.imagekey

import android.net.Uri
import app.imagerequest.RequestOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "night")
class UriCacheKeyFactoryTest {

    @Test
    fun resourceImagesAreKeyedByNightModeOtherUrisByThemselves() {
        val options = RequestOptions(RuntimeEnvironment.getApplication())
        val factory = UriCacheKeyFactory()

        // Under the "night" qualifier, resource 7 is keyed as "7-32", while the content URI keeps
        // its plain string.
        assertEquals("android.resource://app/7-32", factory.key(Uri.parse("android.resource://app/7"), options))
        assertEquals("content://app/7", factory.key(Uri.parse("content://app/7"), options))
    }
}

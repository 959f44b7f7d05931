/*
 * Checks under Robolectric that CompatHolder(22).logScreenView, given a ViewReference without nav
 * args, records a screen_view event whose screen name and current screen class are both
 * view_kill_teams. The event is read from the FirebaseAnalytics instance's a, and only after a
 * latch shows that the block handed to its b has run.
 */
package compat

import com.google.firebase.analytics.FirebaseAnalytics
import com.melvoto.kt3.domainmodel.navigation.model.KtNavArgs
import com.melvoto.kt3.domainmodel.navigation.model.ScreenViewEvent
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompatHolderTest {
    @Test
    fun screenViewIsLoggedUnderTheEventsAnalyticsNameAsScreenAndClass() {
        val measurement = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).a
        val reference = object : ScreenViewEvent.ViewReference() {
            override val navArgs: KtNavArgs? = null
        }

        CompatHolder(22).logScreenView(reference)
        val done = CountDownLatch(1)
        measurement.b { done.countDown() }
        // Fails instead of hanging if that block has not run within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS))

        // Takes the newest event while holding the measurement's own lock, so earlier events do
        // not matter.
        val event = synchronized(measurement) { measurement.events.last() }
        assertEquals("screen_view", event.getString("_n"))
        assertEquals("view_kill_teams", event.getString("screen_name"))
        assertEquals("view_kill_teams", measurement.currentScreenClass)
    }
}

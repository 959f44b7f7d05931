/*
 * Checks under Robolectric that the analytics adapter reports the user properties of the object it
 * wraps, and records the screen named in a screen_view event.
 */
package app.analytics

import android.os.Bundle
import com.google.android.gms.internal.measurement.l0_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsServiceAdapterTest {
    @Test
    fun userPropertiesKeepOnlyTextAndNumbersAndScreenViewsSetTheCurrentScreen() {
        val measurement = l0_2()
        val adapter = AnalyticsServiceAdapter(measurement)
        measurement.userProperties["team"] = "Angels"
        measurement.userProperties["level"] = 3L
        // A property holding a Bundle must not appear in the result, which keeps only the string
        // and the long.
        adapter.setUserProperty("app", "layout", Bundle())
        // The screen_name extra of a screen_view event becomes currentScreenId.
        adapter.logEvent("app", "screen_view", Bundle().apply { putString("screen_name", "view_search") })

        assertEquals(mapOf("team" to "Angels", "level" to 3L), adapter.getUserProperties("app", null, false))
        assertEquals("view_search", adapter.currentScreenId)
    }
}

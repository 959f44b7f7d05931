/*
 * Checks that the screens shown after the start each log exactly one screen_view event, in the
 * order they are shown. Between the Settings and Saved taps exactly one view is added. It reads
 * the events held by the process's analytics instance. The local screens function waits for that
 * instance through a latch, then returns only the views recorded after the count taken at start.
 * Each later call therefore returns the whole list since then, which is why every assertion
 * repeats the earlier names.
 */
package com.melvoto.kt3

import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's own start: each top-level screen that an event names records one screen view as it is shown; the saved tab none. */
@RunWith(RobolectricTestRunner::class)
class ScreenViewLoggingTest {
    @Test
    fun referenceMissionPacksProfileAndReselectLanguageScreensAreLoggedOnceEach() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Launcher.settle(activity)
        // The analytics instance is the process's: only the views logged from here on count.
        val measurement = FirebaseAnalytics.getInstance(activity).a
        // before stays 0 for the first screens call, so that call counts all views logged during
        // start; afterwards it holds that count.
        var before = 0
        // Passes a callback that counts the latch down to measurement.b and waits up to five
        // seconds for it. It then reads events under the instance's own lock, keeps each
        // screen_view event's screen_name, and drops the first before of them.
        fun screens(): List<String?> {
            val done = CountDownLatch(1)
            measurement.b { done.countDown() }
            done.await(5, TimeUnit.SECONDS)
            return synchronized(measurement) { measurement.events.filter { it.getString("_n") == "screen_view" }.map { it.getString("screen_name") } }.drop(before)
        }
        // From here on the returned lists are cumulative, so each assertion extends the previous
        // one instead of holding only the newest views.
        before = screens().size
        Launcher.tap(activity, "SKIP")
        assertEquals(listOf("view_kill_teams"), screens())
        Launcher.tap(activity, "Settings")
        Launcher.tap(activity, "Saved")
        // Two taps add only one name, so one of the Settings and Saved screens logs nothing.
        assertEquals(listOf("view_kill_teams", "mission_packs"), screens())
        Launcher.tap(activity, "Menu")
        Launcher.tap(activity, "Language")
        // Opening the menu and then its Language entry adds two views, each in the order the
        // screens were shown.
        assertEquals(listOf("view_kill_teams", "mission_packs", "view_profile", "view_reselect_language"), screens())
    }
}

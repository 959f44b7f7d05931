/*
 * Builds AuthManager on the Robolectric application with a fixed configuration. It waits for the
 * log message reporting that no credentials were stored before, then checks that the credentials
 * state is empty.
 */
package auth

import app.auth.ApplicationAuthSettings
import app.config.AuthConfig
import logging.Logging
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthManagerTest {
    @Test
    fun theStoredCredentialsLookupOnTheAppsStorageFindsNoAccount() {
        val noCredentials = CountDownLatch(1)
        // The planted tree releases the latch when the message appears. The match is by substring,
        // so text around the message still counts.
        Logging.plant(object : Logging.Tree() {
            override fun log(priority: Int, tag: String?, message: String) {
                if (message.contains("No Credentials were previously set.")) noCredentials.countDown()
            }
        })
        val config = AuthConfig("client", "accounts.example.com", "app://callback", "openid", "api", "app://signed-out")

        val manager = AuthManager(RuntimeEnvironment.getApplication(), ApplicationAuthSettings(config))

        // Waiting on the latch, for up to five seconds, lets the lookup report before the state is
        // read; await returns false on timeout, which fails the assertion.
        assertTrue(noCredentials.await(5, TimeUnit.SECONDS))
        assertNull(manager.credentialsState.value)
    }
}

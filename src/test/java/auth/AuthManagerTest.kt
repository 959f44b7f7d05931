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
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthManagerTest {
    @Test
    fun theStoredCredentialsLookupOnTheAppsStorageFindsNoAccount() {
        val logged = CopyOnWriteArrayList<String>()
        val done = CountDownLatch(1)
        Logging.plant(object : Logging.Tree() {
            override fun log(priority: Int, tag: String?, message: String) {
                logged.add(message)
                done.countDown()
            }
        })
        val config = AuthConfig("client", "accounts.example.com", "app://callback", "openid", "api", "app://signed-out")

        val manager = AuthManager(RuntimeEnvironment.getApplication(), ApplicationAuthSettings(config))

        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertTrue(logged.single().contains("No Credentials were previously set."))
        assertNull(manager.credentialsState.value)
    }
}

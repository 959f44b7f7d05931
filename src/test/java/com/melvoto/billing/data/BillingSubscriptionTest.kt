/*
 * Checks BillingSubscription.isSubscribed over state, plan and expiry. An active subscription, or
 * one not yet expired, counts when its plan is known; an expired inactive one does not, and
 * neither does an unknown plan.
 */
package com.melvoto.billing.data

import java.util.Date
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BillingSubscriptionTest {
    /**
     * Expiry dates one day before and one day after the moment the test object is created.
     */
    private val past = Date(System.currentTimeMillis() - 86_400_000L)
    private val future = Date(System.currentTimeMillis() + 86_400_000L)

    private fun subscription(state: String, plan: String, expires: Date) =
        BillingSubscription("s1", BillingSubscription.PLAY_STORE_PROVIDER, plan, state, expires, null)

    @Test
    fun activeOrUnexpiredKnownPlanIsSubscribed() {
        assertTrue(subscription(BillingSubscription.ACTIVE, "whplusmonthly", past).isSubscribed())
        assertTrue(subscription("cancelled", "whplusannual", future).isSubscribed())
    }

    @Test
    fun expiredInactiveOrUnknownPlanIsNotSubscribed() {
        assertFalse(subscription("cancelled", "whplusmonthly", past).isSubscribed())
        // An active state does not make an unknown plan count, even before expiry.
        assertFalse(subscription(BillingSubscription.ACTIVE, "other", future).isSubscribed())
    }
}

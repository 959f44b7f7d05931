/*
 * Holds one billing subscription record and decides whether it grants access: isSubscribed needs
 * the state to be active or the term to be unexpired, and also a plan code of whplusmonthly or
 * whplusannual.
 */
package com.melvoto.billing.data

import java.util.Date

data class BillingSubscription(
    val id: String,
    val provider: String,
    val planCode: String,
    val state: String,
    val termExpiresAt: Date,
    val purchaseToken: String?
) {
    companion object {
        const val ACTIVE = "active"
        const val PLAY_STORE_PROVIDER = "google"
    }

    /**
     * True once termExpiresAt is strictly before the current time.
     */
    fun isExpired(): Boolean {
        return termExpiresAt.before(Date())
    }

    fun isSubscribed(): Boolean {
        if (state == ACTIVE || !isExpired()) {
            // Only known plan codes map to a subscription id
            var subId = ""
            if (planCode == "whplusmonthly") {
                subId = String.format("%s.warhammerplus.monthly", "")
            } else if (planCode == "whplusannual") {
                subId = String.format("%s.warhammerplus.annual", "")
            }
            // subId is set only for the two known plan codes, so this only tests whether the plan
            // code matched.
            if (subId.isNotEmpty()) {
                return true
            }
        }
        return false
    }
}

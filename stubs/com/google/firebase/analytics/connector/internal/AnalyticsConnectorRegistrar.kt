// Stand-in for Firebase's AnalyticsConnectorRegistrar: plain stand-in, its factory makes a connector that records nothing.
package com.google.firebase.analytics.connector.internal

class AnalyticsConnectorRegistrar {
    object NoOpConnector

    companion object {
        @JvmStatic
        fun `_lambda$getComponents$0`(container: l3.f_2): Any = NoOpConnector
    }
}

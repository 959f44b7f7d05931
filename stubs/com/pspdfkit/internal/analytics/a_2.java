// Stands in for the SDK's analytics pipe under its shrunk name (com.pspdfkit.internal.analytics.a_2): an event, as a pair of name
// and data, goes to a client.
package com.pspdfkit.internal.analytics;

import android.os.Bundle;
import android.util.Pair;

import com.pspdfkit.analytics.AnalyticsClient;

public class a_2 {
    public static void b(AnalyticsClient client, Pair event) {
        client.onEvent((String) event.first, (Bundle) event.second);
    }
}

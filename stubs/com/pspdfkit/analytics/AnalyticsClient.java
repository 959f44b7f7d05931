// Stands in for the SDK's analytics client (com.pspdfkit.analytics.AnalyticsClient): told each event by name, with its data.
package com.pspdfkit.analytics;

import android.os.Bundle;

public interface AnalyticsClient {
    void onEvent(String name, Bundle data);
}

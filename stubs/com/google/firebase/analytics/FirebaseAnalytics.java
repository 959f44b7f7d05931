// Stands in for com.google.firebase.analytics.FirebaseAnalytics: one instance per process over the
// plain measurement recorder (field a).
package com.google.firebase.analytics;

import android.content.Context;
import com.google.android.gms.internal.measurement.l0_2;

public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;
    public final l0_2 a;

    private FirebaseAnalytics(l0_2 measurement) {
        this.a = measurement;
    }

    /**
     * Ignores the context, unlike Firebase, which builds its instance from it.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) instance = new FirebaseAnalytics(new l0_2());
            }
        }
        return instance;
    }
}

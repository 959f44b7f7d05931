// Stands in for the measurement SDK's result receiver (shrunk name X_2): a task hands it a bundle,
// the caller waits for it a bounded time; f reads the value under "r".
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class X_2 {
    private final CountDownLatch received = new CountDownLatch(1);
    private volatile Bundle result;

    public void b(Bundle bundle) {
        result = bundle;
        received.countDown();
    }

    /** The bundle, or null when none came within [timeoutMillis]. */
    public Bundle d(long timeoutMillis) {
        try {
            received.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return null;
        }
        return result;
    }

    public static Object f(Bundle bundle, Class<?> type) {
        if (bundle == null) return null;
        Object value = bundle.get("r");
        return value == null ? null : type.cast(value);
    }

    static Bundle of(Object value) {
        Bundle bundle = new Bundle();
        if (value instanceof String) bundle.putString("r", (String) value);
        else if (value instanceof Long) bundle.putLong("r", (Long) value);
        else if (value instanceof Integer) bundle.putInt("r", (Integer) value);
        else if (value instanceof java.util.ArrayList) bundle.putSerializable("r", (java.util.ArrayList<?>) value);
        return bundle;
    }
}

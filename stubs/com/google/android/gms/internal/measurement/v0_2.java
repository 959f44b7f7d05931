// Stands in for the measurement task (shrunk name v0_2) that answers the user properties as a
// bundle; internal ones (names starting "_") only when asked for.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import java.util.Map;

/**
 * Ignores the origin and property name, which the SDK passes on to narrow the answer, and drops
 * values that are not String, Long, Double or Bundle.
 */
public class v0_2 implements Runnable {
    private final l0_2 proxy;
    private final boolean includeInternal;
    private final X_2 result;

    public v0_2(l0_2 proxy, String origin, String propertyName, boolean includeInternal, X_2 result) {
        this.proxy = proxy;
        this.includeInternal = includeInternal;
        this.result = result;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        synchronized (proxy) {
            for (Map.Entry<String, Object> property : proxy.userProperties.entrySet()) {
                if (!includeInternal && property.getKey().startsWith("_")) continue;
                Object value = property.getValue();
                if (value instanceof String) bundle.putString(property.getKey(), (String) value);
                else if (value instanceof Long) bundle.putLong(property.getKey(), (Long) value);
                else if (value instanceof Double) bundle.putDouble(property.getKey(), (Double) value);
                else if (value instanceof Bundle) bundle.putBundle(property.getKey(), (Bundle) value);
            }
        }
        result.b(bundle);
    }
}

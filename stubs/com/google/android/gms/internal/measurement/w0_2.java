// Stands in for the measurement task (shrunk name w0_2): with the flag set it sets a user property,
// otherwise it logs the event [name] with the bundle [value].
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class w0_2 implements Runnable {
    private final l0_2 proxy;
    private final String origin;
    private final String name;
    private final Object value;
    private final boolean userProperty;

    public w0_2(l0_2 proxy, String origin, String name, Object value, boolean userProperty) {
        this.proxy = proxy;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.userProperty = userProperty;
    }

    @Override
    public void run() {
        if (userProperty) {
            synchronized (proxy) {
                proxy.userProperties.put(name, value);
            }
        } else {
            proxy.logEvent(origin, name, (Bundle) value);
        }
    }
}

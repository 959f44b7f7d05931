// Stands in for the measurement task (shrunk name q0_2) that sets the default event parameters.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class q0_2 implements Runnable {
    private final l0_2 proxy;
    private final Bundle parameters;

    public q0_2(l0_2 proxy, Bundle parameters, int kind) {
        this.proxy = proxy;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        synchronized (proxy) {
            proxy.defaultEventParameters.clear();
            if (parameters != null) proxy.defaultEventParameters.putAll(parameters);
        }
    }
}

// Stands in for the measurement task (shrunk name t0_2) that reads one value of the proxy, by kind:
// 0 current screen name, 1 a new id, 2 the app id (none here), 3 current screen class, 4 instance id.
package com.google.android.gms.internal.measurement;

public class t0_2 implements Runnable {
    private final l0_2 proxy;
    private final X_2 result;
    private final int kind;

    public t0_2(l0_2 proxy, X_2 result, int kind) {
        this.proxy = proxy;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        synchronized (proxy) {
            switch (kind) {
                case 0: value = proxy.currentScreenName; break;
                case 1: value = proxy.nextId++; break;
                case 3: value = proxy.currentScreenClass; break;
                case 4: value = proxy.appInstanceId; break;
                default: value = null; break;
            }
        }
        result.b(X_2.of(value));
    }
}

// Stands in for the measurement task (shrunk name s0_2) that begins (kind 0) or ends (kind 1) an
// ad exposure.
package com.google.android.gms.internal.measurement;

public class s0_2 implements Runnable {
    private final l0_2 proxy;
    private final String event;
    private final int kind;

    public s0_2(l0_2 proxy, String event, int kind) {
        this.proxy = proxy;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (proxy) {
            proxy.adExposures.add((kind == 0 ? "begin:" : "end:") + event);
        }
    }
}

// Stands in for the measurement task (shrunk name o0_2): kind 0 logs an event, kind 1 answers the
// conditional user properties (none are kept here).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import java.util.ArrayList;

public class o0_2 implements Runnable {
    private final l0_2 proxy;
    private final String origin;
    private final String name;
    private final Object argument;
    private final int kind;

    public o0_2(l0_2 proxy, String origin, String name, Object argument, int kind) {
        this.proxy = proxy;
        this.origin = origin;
        this.name = name;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            proxy.logEvent(origin, name, (Bundle) argument);
        } else {
            ((X_2) argument).b(X_2.of(new ArrayList<Bundle>()));
        }
    }
}

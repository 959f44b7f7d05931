// Stands in for the measurement task (shrunk name u0_2) that answers the most user properties an
// app may set for a name: 25, the SDK's limit.
package com.google.android.gms.internal.measurement;

public class u0_2 implements Runnable {
    private final X_2 result;

    public u0_2(l0_2 proxy, String property, X_2 result) {
        this.result = result;
    }

    @Override
    public void run() {
        result.b(X_2.of(25));
    }
}

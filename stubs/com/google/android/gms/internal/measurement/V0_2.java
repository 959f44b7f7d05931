// Stands in for the measurement SDK's per-app config (shrunk name V0_2): the config's trigger entries; r is their count.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class V0_2 {
    public final List<String> entries;

    public V0_2(List<String> entries) {
        this.entries = entries;
    }

    public int r() {
        return entries.size();
    }
}

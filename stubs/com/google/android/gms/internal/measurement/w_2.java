// Stands in for the measurement SDK's compiled config (shrunk name w_2): what its config cache holds for an app, built from a config's entries.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class w_2 {
    public final List<String> entries;

    public w_2(List<String> entries) {
        this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
    }
}

// Stands in for the measurement SDK's service proxy (shrunk name l0_2): a plain recorder that runs
// the posted tasks one after another on its own thread and keeps what they log and set.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class l0_2 {
    /** The proxy's clock. */
    public final Object b = new Object();
    /** Counter of the locally made fallback ids. */
    public int f;

    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    public final List<String> adExposures = new ArrayList<>();
    public final Bundle defaultEventParameters = new Bundle();
    public final String appInstanceId = UUID.randomUUID().toString();
    public String currentScreenName;
    public String currentScreenClass;
    public long nextId = 1;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "measurement");
        thread.setDaemon(true);
        return thread;
    });

    public void b(Runnable task) {
        worker.execute(task);
    }

    /** Records an event; a screen view also becomes the current screen. */
    synchronized void logEvent(String origin, String name, Bundle params) {
        Bundle event = new Bundle(defaultEventParameters);
        if (params != null) event.putAll(params);
        event.putString("_o", origin == null ? "app" : origin);
        event.putString("_n", name);
        events.add(event);
        if ("screen_view".equals(name) && params != null) {
            currentScreenName = params.getString("screen_name");
            currentScreenClass = params.getString("screen_class");
        }
    }
}

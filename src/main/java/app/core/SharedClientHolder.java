/*
 * Keeps one process-wide ServiceClient, created on the first request and returned on every later
 * one.
 */
package app.core;

import client.ServiceClient;

import android.content.Context;

public final class SharedClientHolder {

    public static final SharedClientHolder instance;

    public ServiceClient client;

    static {
        SharedClientHolder sharedClientHolder = new SharedClientHolder();
        sharedClientHolder.client = null;
        instance = sharedClientHolder;
    }

    // Lazily creates one client bound to the application context.
    public static ServiceClient obtainClient(Context context) {
        SharedClientHolder sharedClientHolder = instance;
        // Locking on the holder means concurrent first calls build only one client.
        synchronized (sharedClientHolder) {
            if (sharedClientHolder.client == null) {
                // Uses the application context when present, else the given one; once a client
                // exists, later contexts are ignored.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                sharedClientHolder.client = new ServiceClient(context, false, false);
            }
            return sharedClientHolder.client;
        }
    }
}

// Stands in for the SDK's Instant client under its shrunk name (c_2); only the member a merged class's branch names. Its body is
// not in this build (there is no Instant server) and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.instant.client;

import emitters.CompletionEmitter;

public final class c_2 {
    public static void a(c_2 client, String name, g_2 document, CompletionEmitter emitter) {
        throw new UnsupportedOperationException("c_2.a is not in this build");
    }
}

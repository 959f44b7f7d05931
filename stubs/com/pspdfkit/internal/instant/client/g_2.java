// Stands in for the SDK's Instant client document descriptor under its shrunk name (g_2); callers only pass it through.
package com.pspdfkit.internal.instant.client;

public final class g_2 {
}

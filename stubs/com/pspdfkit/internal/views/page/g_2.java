// Stands in for the SDK's page view state listener (R8 name g_2).
package com.pspdfkit.internal.views.page;

public interface g_2 {
    void a(int state);
}

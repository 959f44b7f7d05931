// Stands in for the SDK's page state listener: told when a page's rendering was updated.
package com.pspdfkit.internal.views.page;

public interface PageStateListener {
    void onPageUpdated(int pageIndex);
}

// Stand-in for the SDK's page lifecycle helper, of which this build calls only the page-ready notice.
package com.pspdfkit.internal.views.page;

public final class PageLifecycle {
    private PageLifecycle() {}

    public static void notifyPageReady(PageLifecycle lifecycle) {
        throw new UnsupportedOperationException("PageLifecycle.notifyPageReady is not in this build");
    }
}

// Stands in for the SDK's page layer renderer: its render listener is told when the page was rendered.
package com.pspdfkit.internal.views.page;

public final class PageLayerRenderer {
    private PageLayerRenderer() {}

    public interface RenderListener {
        void onRendered();
    }
}

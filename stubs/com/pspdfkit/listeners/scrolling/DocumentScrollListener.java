// Stand-in for the SDK's document scroll listener.
package com.pspdfkit.listeners.scrolling;

public interface DocumentScrollListener {
    void onScrollStateChanged(ScrollState state);

    void onDocumentScrolled(int currX, int currY, int maxX, int maxY, int extendX, int extendY);
}

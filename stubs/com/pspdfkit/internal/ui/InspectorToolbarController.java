// Stands in for the SDK's inspector toolbar controller (com.pspdfkit.internal.ui.InspectorToolbarController) and its bookmark host;
// only the member a dispatcher branch names. Its body is not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.ui;

public class InspectorToolbarController {
    public static class BookmarkHost {
        public static void handleValue(BookmarkHost host, Long value) {
            throw new UnsupportedOperationException("BookmarkHost.handleValue is not in this build");
        }
    }
}

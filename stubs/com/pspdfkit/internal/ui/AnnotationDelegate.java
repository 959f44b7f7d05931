// Stand-in for the SDK's annotation delegate: a host (the activity) showing a view over the annotations
// that the page hides while it is touched.
package com.pspdfkit.internal.ui;

public interface AnnotationDelegate {
    void setVisible(boolean visible);
}

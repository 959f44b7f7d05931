// Stand-in for the SDK's annotation inspector controller interface.
package com.pspdfkit.ui.special_mode.controller;

public interface AnnotationInspectorController {
    boolean hasAnnotationInspector();

    void toggleAnnotationInspector(boolean animate);

    void displayScalePicker(boolean animate);
}

// Stand-in for the SDK's annotation selection controller.
package com.pspdfkit.ui.special_mode.controller;

public interface AnnotationSelectionController {}

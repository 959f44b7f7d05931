// Stand-in for the SDK's annotation editing controller interface (the selection's controller).
package com.pspdfkit.ui.special_mode.controller;

public interface AnnotationEditingController extends AnnotationSelectionController {}

// Stands in for the SDK's fixed annotation view: an annotation view that keeps its place in the overlay's order.
package com.pspdfkit.internal.views.annotations;

public interface FixedAnnotationView extends AnnotationView {}

// Stands in for the SDK's listener side of an annotation view (the views that the selection resizes);
// the font scaling views are its only kind here.
package com.pspdfkit.internal.views.annotations

internal interface AnnotationViewListener

// Stands in for the SDK's listener told when annotation views are shown or hidden on a page.
package com.pspdfkit.ui.annotations;

public interface AnnotationViewsListener {}

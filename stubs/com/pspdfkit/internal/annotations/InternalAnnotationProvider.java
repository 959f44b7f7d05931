// Stand-in for the SDK's internal annotation store interface: the document's annotation provider.
package com.pspdfkit.internal.annotations;

public interface InternalAnnotationProvider extends com.pspdfkit.annotations.AnnotationProvider {}

// Stand-in for the SDK's internal annotation store interface: the document's annotation provider.
package com.pspdfkit.internal.annotations;

public interface InternalAnnotationProvider extends com.pspdfkit.annotations.AnnotationProvider {
    /** The engine's store of the images and files that the document's annotations hold. */
    com.pspdfkit.internal.jni.NativeResourceManager getNativeResourceManager();
}

package com.pspdfkit.internal.annotations

import com.pspdfkit.internal.jni.NativeAnnotation

/**
 * Wrapper for holding native annotations. This can have different implementations.
 */
internal interface NativeAnnotationHolder {
    /**
     * Unlike the cache lookup, this returns a non-null annotation.
     */
    fun getNativeAnnotation(): NativeAnnotation
    fun release()
}

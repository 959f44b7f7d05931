/*
 * Declares how native annotations are held: createHolder registers an annotation and returns its
 * holder, getAnnotation looks the annotation up, and evict or clear drop entries. The create
 * factory backs it with an LRU of cacheSize entries.
 */
package com.pspdfkit.internal.annotations

import com.pspdfkit.internal.jni.NativeAnnotation
import com.pspdfkit.internal.jni.NativeAnnotationManager

/**
 * Cache that keeps native annotations accessible through [NativeAnnotationHolder]s.
 */
internal interface AnnotationHolderCache {
    fun createHolder(nativeAnnotation: NativeAnnotation, nativeAnnotationManager: NativeAnnotationManager): NativeAnnotationHolder
    fun getAnnotation(nativeAnnotationHolder: NativeAnnotationHolder): NativeAnnotation?
    fun evict(nativeAnnotationHolder: NativeAnnotationHolder)
    fun clear()

    companion object {
        @JvmStatic
        fun create(cacheSize: Int): AnnotationHolderCache {
            // cacheSize becomes the LRU's maximum entry count, and androidx LruCache rejects a
            // size of zero or less.
            return LruAnnotationHolderCache(cacheSize)
        }
    }
}

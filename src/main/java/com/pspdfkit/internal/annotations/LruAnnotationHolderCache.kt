/*
 * Backs AnnotationHolderCache with an androidx LruCache keyed by each holder's handle.
 * createHolder builds a NativeAnnotationHolderImpl and stores the annotation under its handle.
 * Lookups and evictions get that handle back from the holder. Once more than cacheSize annotations
 * are stored, the least recently used entry is dropped.
 */
package com.pspdfkit.internal.annotations

import androidx.collection.LruCache
import com.pspdfkit.internal.jni.NativeAnnotation
import com.pspdfkit.internal.jni.NativeAnnotationManager

/**
 * Implements the annotation holder interface by using an LruCache to hold annotations by their handles.
 */
internal class LruAnnotationHolderCache(
    cacheSize: Int
) : AnnotationHolderCache {

    /**
     * The holder must exist before the put because its handle is the key, and a repeated handle
     * replaces the earlier annotation.
     */
    override fun createHolder(nativeAnnotation: NativeAnnotation, nativeAnnotationManager: NativeAnnotationManager): NativeAnnotationHolder {
        val result = NativeAnnotationHolderImpl(this, nativeAnnotationManager, nativeAnnotation)
        cache.put(result.handle, nativeAnnotation)
        return result
    }

    /**
     * Returns null once the entry has been dropped by LRU overflow, evict or clear. A hit marks
     * the entry as most recently used.
     */
    override fun getAnnotation(nativeAnnotationHolder: NativeAnnotationHolder): NativeAnnotation? {
        if (nativeAnnotationHolder !is NativeAnnotationHolderImpl) {
            throw IllegalStateException("Unsupported implementation for NativeAnnotationHolder.")
        }
        return cache[getHandle(nativeAnnotationHolder)]
    }

    /**
     * Removing a handle that is not cached does nothing, but a holder of another implementation
     * still throws through getHandle.
     */
    override fun evict(nativeAnnotationHolder: NativeAnnotationHolder) {
        cache.remove(getHandle(nativeAnnotationHolder))
    }

    override fun clear() {
        cache.evictAll()
    }

    /**
     * Only NativeAnnotationHolderImpl exposes a handle, so any other NativeAnnotationHolder is
     * rejected with IllegalStateException.
     */
    private fun getHandle(nativeAnnotationHolder: NativeAnnotationHolder): Long {
        if (nativeAnnotationHolder !is NativeAnnotationHolderImpl) {
            throw IllegalStateException("Unsupported implementation for NativeAnnotationHolder.")
        }
        return nativeAnnotationHolder.handle
    }

    // The annotation holder cache of all active annotations.
    private val cache = LruCache<Long, NativeAnnotation>(cacheSize)
}

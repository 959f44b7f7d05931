package com.pspdfkit.internal.utilities

import java.util.ArrayDeque

internal class ObjectPool<T>(private val creator: ObjectFactory<T>, private val itemLimit: Int) {

    /**
     * Used to create the object to be added to the pool.
     */
    internal fun interface ObjectFactory<T> {
        fun create(): T
    }

    private val pool = ArrayDeque<T>()

    private fun trimPool() {
        while (pool.size > itemLimit) {
            pool.pop()
        }
    }

    /**
     * Fetches an existing object from the pool, or creates a new object if the pool is empty.
     */
    fun acquire(): T {
        return if (pool.isEmpty()) creator.create() else pool.pop()
    }

    /**
     * Returns [pooledObjects] to the pool.
     * During this call, the pool is trimmed to its [itemLimit].
     * @param pooledObjects A collection of objects to be added to the pool.
     */
    fun release(pooledObjects: Collection<T>) {
        pool.addAll(pooledObjects)
        trimPool()
    }
}

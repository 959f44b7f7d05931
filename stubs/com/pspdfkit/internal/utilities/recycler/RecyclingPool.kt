// Stands in for the SDK's recycling pool: keeps at most `capacity` recycled objects and hands one back before creating
// a new one.
package com.pspdfkit.internal.utilities.recycler

class RecyclingPool<T>(private val capacity: Int) {
    private val recycled = ArrayDeque<T>()

    /** A recycled object, or a new one from the factory when none is kept. */
    fun get(factory: () -> T): T = recycled.removeLastOrNull() ?: factory()

    /** Keeps the object for reuse unless the pool is full. */
    fun recycle(item: T) {
        if (recycled.size < capacity) recycled.addLast(item)
    }
}

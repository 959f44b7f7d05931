/*
 * Keeps an annotation's properties as values under integer keys in a backing J_2 store, and
 * records which keys changed. Writes go from setProperty into the synchronized updateProperty. It
 * skips values equal to the current one, writes the store, and then, unless notifications are
 * suppressed or the caller opts out, adds the key to the dirty set, raises the dirty flag and
 * calls the listener with the old and new value. replaceProperties reports differences to the
 * listener first and then empties the store and copies another map's entries in. Equality and
 * hashing walk the stored entries by index, and equalsExcluding can skip chosen keys.
 */
package com.pspdfkit.internal.annotations.properties

import w.J_2

class AnnotationPropertyMap(
    private val propertiesMap: J_2<Any> = J_2(0),
    private val dirtyFields: MutableSet<Int> = LinkedHashSet()
) {

    /**
     * A single slot: setting a new listener replaces the previous one, and null turns reporting
     * off.
     */
    private var listener: PropertyChangeListener? = null
    /**
     * Set by updateProperty and by replaceProperties with markDirty, and reset only by clearDirty;
     * clearDirtyFields and removeProperty leave it as it is, so isDirty can be true while
     * hasDirtyFields is false.
     */
    private var dirty = false
    /**
     * While true, updateProperty stores the value but neither marks it dirty nor reports it, and
     * replaceProperties sends no notifications; replaceProperties with markDirty still marks keys
     * dirty.
     */
    private var notificationsSuppressed = false

    /**
     * @return the backing property array. It must not be modified directly, changes to the
     * properties should be made through methods of this class.
     */
    val propertiesMapForTesting: J_2<Any>
        get() = propertiesMap

    fun setListener(listener: PropertyChangeListener?) {
        this.listener = listener
    }

    @Synchronized
    fun removeProperty(key: Int) {
        propertiesMap.h(key)
        // The key also leaves the dirty set, but no listener is called and the dirty flag is
        // unchanged.
        dirtyFields.remove(key)
    }

    /**
     * The copy starts with an empty dirty set, no listener, dirty false and notifications not
     * suppressed.
     */
    constructor(source: AnnotationPropertyMap) : this(source.propertiesMap.clone(), LinkedHashSet())

    @Synchronized
    fun getDirtyFields(): Set<Int> {
        // Returns a new set, so later changes to this map don't show in it and callers can't alter
        // the tracked keys.
        return dirtyFields.toSet()
    }

    @JvmOverloads
    fun setProperty(key: Int, value: Any?, notifyListener: Boolean = true) {
        // Passing false for notifyListener still stores the value but skips dirty tracking and the
        // listener, the same as suppression does for this one call.
        updateProperty(key, value, notifyListener)
    }

    @Synchronized
    fun clearDirtyFields() {
        dirtyFields.clear()
    }

    @Synchronized
    fun hasDirtyFields(): Boolean {
        // Reflects only the key set; see the dirty flag for how this can differ from isDirty.
        return !dirtyFields.isEmpty()
    }

    @Synchronized
    fun isDirty(): Boolean {
        return dirty
    }

    override fun equals(other: Any?): Boolean {
        return equalsExcluding(other, null)
    }

    /**
     * Compares this property map to another one, ignoring properties with certain keys.
     *
     * @param other         The map to test against.
     * @param excludedKeys  The keys to exclude from comparison.
     * @return true if the two property maps are equal.
     */
    fun equalsExcluding(other: Any?, excludedKeys: Set<Int>?): Boolean {
        if (this === other) return true
        if (other !is AnnotationPropertyMap) return false
        // The size check counts excluded keys as well, so two maps that differ only by an excluded
        // key being present are not equal.
        if (propertiesMap.i() != other.propertiesMap.i()) return false
        val size = propertiesMap.i()
        for (i in 0 until size) {
            val key = propertiesMap.f(i)
            val value = propertiesMap.j(i)
            if (excludedKeys != null && excludedKeys.contains(key)) {
                continue
            }
            // The identity test comes first so the same instance on both sides needs no equals
            // call.
            if (value !== other.propertiesMap.d(key)) {
                val result = value.equals(other.propertiesMap.d(key))
                if (!result) {
                    return false
                }
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        val size = propertiesMap.i()
        for (i in 0 until size) {
            // Each key and then its value hash are folded in with factor 37; for a single entry
            // with key 2 and value hash 5, result goes 0 → 2 → 79.
            result = 37 * result + propertiesMap.f(i)
            result = 37 * result + propertiesMap.j(i).hashCode()
        }
        return result
    }

    override fun toString(): String {
        return "AnnotationPropertyMap{" + describe() + '}'
    }

    private fun describe(): String {
        propertiesMap.i()
        return propertiesMap.toString()
    }

    fun setNotificationsSuppressed(notificationsSuppressed: Boolean) {
        this.notificationsSuppressed = notificationsSuppressed
    }

    @Synchronized
    private fun updateProperty(key: Int, value: Any?, notifyListener: Boolean) {
        val oldValue = propertiesMap.d(key)
        // Comparison uses equals, so an equal but distinct value is a no-op: nothing is stored,
        // marked or reported.
        if (oldValue == value) {
            return
        }
        if (value == null) {
            propertiesMap.h(key)
        } else {
            propertiesMap.g(key, value)
        }
        // Both gates must allow it for the key to be marked dirty and reported.
        if (!notificationsSuppressed && notifyListener) {
            dirtyFields.add(key)
            dirty = true
            // The listener runs while this map's lock is held.
            listener?.onPropertyChanged(key, oldValue, value)
        }
    }

    @Synchronized
    fun get(key: Int): Any? = propertiesMap.d(key)

    @Synchronized
    fun containsProperty(key: Int): Boolean {
        // True only when the lookup yields a non-null value.
        return propertiesMap.d(key) != null
    }

    @Synchronized
    fun replaceProperties(properties: AnnotationPropertyMap, markDirty: Boolean) {
        // Differences are reported before the store is cleared, so each new value is compared with
        // the current one; keys present only in the old contents are dropped without a
        // notification.
        notifyChanges(this, properties)
        // Empty the backing array before copying the new properties in.
        val oldSize = propertiesMap.d
        val values = propertiesMap.c
        for (i in 0 until oldSize) {
            values[i] = null
        }
        propertiesMap.d = 0
        propertiesMap.a = false
        val size = properties.propertiesMap.i()
        for (i in 0 until size) {
            val key = properties.propertiesMap.f(i)
            val value = properties.propertiesMap.j(i)
            propertiesMap.g(key, value)
            // With markDirty every copied key is marked dirty, changed or not; an empty source
            // marks nothing and leaves the earlier dirty state alone.
            if (markDirty) {
                dirtyFields.add(key)
                this.dirty = true
            }
        }
        // Without markDirty the whole dirty state is reset, including keys marked before this
        // call.
        if (!markDirty) {
            clearDirty()
        }
    }

    private fun notifyChanges(oldMap: AnnotationPropertyMap, newMap: AnnotationPropertyMap) {
        if (notificationsSuppressed) {
            return
        }
        val listener = this.listener
        if (listener != null) {
            val size = newMap.propertiesMap.i()
            for (i in 0 until size) {
                val key = newMap.propertiesMap.f(i)
                val value = newMap.propertiesMap.j(i)
                val oldValue = oldMap.propertiesMap.d(key)
                // Uses equals, so equal values are not reported.
                if (oldValue != value) {
                    listener.onPropertyChanged(key, oldValue, value)
                }
            }
        }
    }

    @Synchronized
    fun clearDirty() {
        clearDirtyFields()
        // Unlike clearDirtyFields, this also resets the flag read by isDirty.
        dirty = false
    }

    interface PropertyChangeListener {
        fun onPropertyChanged(propertyKey: Int, oldValue: Any?, newValue: Any?)
    }

    companion object
}

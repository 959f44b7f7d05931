/*
 * Base for annotation resources: subclasses implement apply to push pending data to the native
 * annotation and report whether they did, while this class holds two separate flags, needsUpdate
 * and dirty, changed only through their setters and clearDirty.
 */
package com.pspdfkit.internal.annotations.resources

abstract class AnnotationResource {
    private var needsUpdate = false
    private var dirty = false

    abstract fun apply(): Boolean
    fun setNeedsUpdate(needsUpdate: Boolean) {
        this.needsUpdate = needsUpdate
    }

    fun setDirty(dirty: Boolean) {
        this.dirty = dirty
    }

    fun clearDirty() {
        dirty = false
    }

    open fun onReset() {}
    open fun shouldDeferUpdate(): Boolean {
        return false
    }

    val isNeedsUpdate: Boolean
        get() = needsUpdate
    val isDirty: Boolean
        get() = dirty
}

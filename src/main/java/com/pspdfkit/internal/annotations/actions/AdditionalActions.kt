/*
 * Keeps at most one action for each annotation trigger event. Setting a null action removes that
 * event's entry, and looking up an unset event returns null. Two instances are equal when their
 * event-to-action maps match.
 */
package com.pspdfkit.internal.annotations.actions

import com.pspdfkit.annotations.actions.Action
import com.pspdfkit.annotations.actions.AnnotationTriggerEvent
import java.util.Collections
import java.util.HashMap

internal class AdditionalActions(initialCapacity: Int = 0) {

    private val actions: MutableMap<AnnotationTriggerEvent, Action> = HashMap(initialCapacity)

    fun setAction(triggerEvent: AnnotationTriggerEvent, action: Action?) {
        if (action == null) {
            actions.remove(triggerEvent)
        } else {
            actions[triggerEvent] = action
        }
    }

    fun getAction(triggerEvent: AnnotationTriggerEvent): Action? = actions[triggerEvent]

    /**
     * Callers get a read-only view, so any change must go through setAction. The view still shows
     * changes made later.
     */
    fun getActions(): Map<AnnotationTriggerEvent, Action> = Collections.unmodifiableMap(actions)

    val isEmpty: Boolean
        get() = actions.isEmpty()

    val entries: Set<Map.Entry<AnnotationTriggerEvent, Action>>
        get() = actions.entries

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return actions == (other as AdditionalActions).actions
    }

    override fun hashCode(): Int = actions.hashCode()
}

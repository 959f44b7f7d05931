// Stands in for the SDK's events that trigger an annotation's additional actions.
package com.pspdfkit.annotations.actions;

public enum AnnotationTriggerEvent {
    CURSOR_ENTERS, CURSOR_EXITS, MOUSE_DOWN, MOUSE_UP, RECEIVE_FOCUS, LOOSE_FOCUS, FIELD_FORMAT
}

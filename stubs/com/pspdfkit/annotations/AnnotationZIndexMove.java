// Stands in for the SDK's z-order moves of an annotation within its page.
package com.pspdfkit.annotations;

public enum AnnotationZIndexMove { MOVE_TO_BACK, MOVE_BACKWARD, MOVE_FORWARD, MOVE_TO_FRONT }

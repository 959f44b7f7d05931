/*
 * Lists seven annotation trigger events, from mouse up to field format, in one list held by a
 * single shared object.
 */
package com.pspdfkit.internal.annotations.actions.executors

import ba.o_2
import com.pspdfkit.annotations.actions.AnnotationTriggerEvent

internal object SupportedTriggerEvents {
  val triggerEvents: List<AnnotationTriggerEvent> = o_2.h0(
      AnnotationTriggerEvent.MOUSE_UP,
      AnnotationTriggerEvent.MOUSE_DOWN,
      AnnotationTriggerEvent.RECEIVE_FOCUS,
      AnnotationTriggerEvent.LOOSE_FOCUS,
      AnnotationTriggerEvent.CURSOR_ENTERS,
      AnnotationTriggerEvent.CURSOR_EXITS,
      AnnotationTriggerEvent.FIELD_FORMAT
  )
}

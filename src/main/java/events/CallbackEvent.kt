package events

/** An event a screen hands to its callbacks: each of the three kinds goes to its own handler; an ignored one to none. */
sealed interface CallbackEvent

/** The event for the first handler. */
class PrimaryEvent(val value: Any?) : CallbackEvent

/** The event for the second handler. */
class SecondaryEvent(val value: Any?) : CallbackEvent

/** The event for the third handler. */
class TertiaryEvent(val value: Any?) : CallbackEvent

/** An event no handler takes. */
object IgnoredEvent : CallbackEvent

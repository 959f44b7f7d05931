package events

/** An event a screen hands to its callbacks: each of the three kinds goes to its own handler; an ignored one to none. */
sealed interface CallbackEvent

/** The event for the first handler. */
class PrimaryEvent : CallbackEvent

/** The event for the second handler. */
class SecondaryEvent : CallbackEvent

/** The event for the third handler. */
class TertiaryEvent : CallbackEvent

/** An event no handler takes. */
object IgnoredEvent : CallbackEvent

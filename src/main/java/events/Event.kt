package events

/** An event handed to a handler that takes no action on it. */
interface Event

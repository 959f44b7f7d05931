package app.job

/** The upload job's context is the transport context its events are stored under. */
typealias JobContext = transport.EventContext

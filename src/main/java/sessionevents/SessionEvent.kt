package sessionevents

/** One app-session event as it is logged: its kind, the session ids and when it started. */
class SessionEvent(
    val eventType: String,
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
)

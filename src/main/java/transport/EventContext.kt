package transport

/** Where events go: the backend's name, the priority they are sent at and its extras. */
data class EventContext(val backendName: String, val priority: Int, val extras: ByteArray?)

package transport

/** Where events go: the backend's name, the priority they are sent at and its extras. */
data class EventContext(val backendName: String, val priority: Int, val extras: ByteArray?) {
    /** The same context at another priority. */
    fun withPriority(priority: datatypes.EventPriority): EventContext = copy(priority = priority.ordinal)
}

// Stands in for the data-transport library's runtime (TransportRuntime, made-up name transport.TransportService) and its
// uploader. Nothing here sets the runtime up, so getInstance refuses as the real one does before initialize.
package transport

class TransportService(@JvmField val uploader: Uploader) {
    /** Sends the stored events of a context; [attempt] counts the tries so far. */
    fun interface Uploader {
        fun upload(context: EventContext, attempt: Int)
    }

    companion object {
        @JvmStatic
        fun getInstance(): TransportService = throw IllegalStateException("Not initialized!")
    }
}

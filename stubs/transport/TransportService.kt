// Stands in for the data-transport library's runtime (TransportRuntime, made-up name transport.TransportService): the one instance the
// app initializes, and its uploader.
package transport

class TransportService(@JvmField val uploader: Uploader) {
    /** Sends the stored events of a context; [attempt] counts the tries so far. */
    fun interface Uploader {
        fun upload(context: EventContext, attempt: Int)
    }

    companion object {
        @Volatile
        private var instance: TransportService? = null

        @JvmStatic
        fun initialize(uploader: Uploader) {
            synchronized(this) {
                if (instance == null) instance = TransportService(uploader)
            }
        }

        @JvmStatic
        fun getInstance(): TransportService = instance ?: throw IllegalStateException("Not initialized!")
    }
}

// Stand-in for io.ktor.client.network.sockets.SocketTimeoutException under its shrunk name (T8.b_2).
package T8

class b_2(message: String, cause: Throwable?) : java.net.SocketTimeoutException(message) {
    init {
        initCause(cause)
    }
}

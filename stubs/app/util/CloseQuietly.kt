// Stands in for the I/O library's closeQuietly (made-up package app.util): closes, ignoring checked failures.
package app.util

import java.io.Closeable

fun closeQuietly(closeable: Closeable) {
    try {
        closeable.close()
    } catch (rethrown: RuntimeException) {
        throw rethrown
    } catch (_: Exception) {
    }
}

package app.network.response

import app.network.type.ResponseType

/**
 * Holds a response together with the type it is expected to be read as.
 */
data class HttpResponseContainer(
    /** Expected type of the response */
    val expectedType: ResponseType,
    /** Response data */
    val response: Any,
)

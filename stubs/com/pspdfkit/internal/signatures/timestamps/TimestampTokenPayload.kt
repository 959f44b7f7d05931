// Stands in for the SDK's timestamp answer handed to the engine: request id, HTTP code and the Base64 reply.
package com.pspdfkit.internal.signatures.timestamps

import kotlinx.serialization.Serializable

@Serializable
internal data class TimestampTokenPayload(val requestId: String, val responseCode: Int, val token: String)

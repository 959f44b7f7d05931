// Stands in for the SDK's timestamp request: where to send it, the Base64 body and its content type, and the request id.
package com.pspdfkit.internal.signatures.timestamps

import kotlinx.serialization.Serializable

@Serializable
internal data class TimestampRequest(val url: String, val body: String, val contentType: String, val requestId: String)

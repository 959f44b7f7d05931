// Stands in for the SDK's timestamp server settings: its address and credentials.
package com.pspdfkit.signatures.timestamp

class TimestampData(val url: String, val username: String? = null, val password: String? = null)

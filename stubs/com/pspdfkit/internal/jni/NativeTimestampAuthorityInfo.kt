// Stands in for the engine's timestamp authority: its address and credentials.
package com.pspdfkit.internal.jni

class NativeTimestampAuthorityInfo(val url: String, val username: String?, val password: String?)

// Stands in for the engine's signing error: its message.
package com.pspdfkit.internal.jni

class NativeDigitalSignatureError(val errorMessage: String)

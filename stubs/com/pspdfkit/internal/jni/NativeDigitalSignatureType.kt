// Stands in for the engine's signature kinds.
package com.pspdfkit.internal.jni

enum class NativeDigitalSignatureType { CADES, BASIC }

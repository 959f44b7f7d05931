// Stands in for the engine's signature image: PNG bytes.
package com.pspdfkit.internal.jni

class NativeSignatureGraphic(val png: ByteArray)

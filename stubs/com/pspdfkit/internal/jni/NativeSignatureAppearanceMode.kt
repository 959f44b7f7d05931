// Stands in for the engine's signature appearance modes.
package com.pspdfkit.internal.jni

enum class NativeSignatureAppearanceMode { DESCRIPTION_ONLY, SIGNATURE_AND_DESCRIPTION, SIGNATURE_ONLY }

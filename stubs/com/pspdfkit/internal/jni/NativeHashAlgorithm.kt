// Stands in for the engine's hash algorithms, named as the platform's signature algorithms name them.
package com.pspdfkit.internal.jni

enum class NativeHashAlgorithm { MD5, SHA160, SHA224, SHA256, SHA384, SHA512 }

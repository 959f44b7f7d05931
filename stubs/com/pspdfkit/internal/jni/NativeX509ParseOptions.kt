// Stands in for the engine's certificate parse options.
package com.pspdfkit.internal.jni

enum class NativeX509ParseOptions { ALLOWCACERTIFICATES }

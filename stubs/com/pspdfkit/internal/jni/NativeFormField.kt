// Stands in for the engine's form field handle: its fully qualified name.
package com.pspdfkit.internal.jni

class NativeFormField(val name: String)

// Stands in for the engine's form field handle: its fully qualified name, and the document it is in.
package com.pspdfkit.internal.jni

class NativeFormField @JvmOverloads constructor(val name: String, val document: NativeDocument? = null)

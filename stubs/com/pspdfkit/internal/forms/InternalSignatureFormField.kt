// Stands in for the SDK's internal side of a signature form field: its engine handle.
package com.pspdfkit.internal.forms

import com.pspdfkit.internal.jni.NativeFormField

class InternalSignatureFormField(val nativeFormField: NativeFormField)

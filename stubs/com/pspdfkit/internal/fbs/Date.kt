// Stands in for the SDK's flatbuffers struct of a date (an annotation's creation and modification dates); assign points it at a struct in a buffer.
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.Struct
import java.nio.ByteBuffer

class Date : Struct() {
    fun assign(i: Int, buffer: ByteBuffer): Date = apply { __reset(i, buffer) }
}

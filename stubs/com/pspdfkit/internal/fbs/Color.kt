// Stands in for the SDK's flatbuffers struct of a colour (the struct of an annotation's colour fields); assign points it at a struct in a buffer.
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.Struct
import java.nio.ByteBuffer

class Color : Struct() {
    fun assign(i: Int, buffer: ByteBuffer): Color = apply { __reset(i, buffer) }
}

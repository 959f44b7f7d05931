// Stands in for the SDK's flatbuffers struct of a colour (one ARGB value: an annotation's colour fields, an outline element's colour); assign points it at a struct in a buffer.
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.Struct
import java.nio.ByteBuffer

open class Color : Struct() {
    fun assign(i: Int, buffer: ByteBuffer): Color = apply { __reset(i, buffer) }

    fun argb(): Int = bb.getInt(bb_pos)
}

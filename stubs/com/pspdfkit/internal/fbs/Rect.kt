// Stands in for the SDK's flatbuffers struct of a rectangle (an annotation's bounding box and content size); assign points it at a struct in a buffer.
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.Struct
import java.nio.ByteBuffer

class Rect : Struct() {
    fun assign(i: Int, buffer: ByteBuffer): Rect = apply { __reset(i, buffer) }
}

// Stands in for the SDK's flatbuffers struct of one segment of an annotation's lines, an inline 8-byte struct; assign points it at a struct in a buffer.
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.Struct
import java.nio.ByteBuffer

class Segment : Struct() {
    fun assign(i: Int, buffer: ByteBuffer): Segment = apply { __reset(i, buffer) }
}

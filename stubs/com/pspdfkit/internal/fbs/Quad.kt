// Stands in for the SDK's flatbuffers struct of one quadrilateral of a markup annotation, an inline 32-byte struct; assign points it at a struct in a buffer.
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.Struct
import java.nio.ByteBuffer

class Quad : Struct() {
    fun assign(i: Int, buffer: ByteBuffer): Quad = apply { __reset(i, buffer) }
}

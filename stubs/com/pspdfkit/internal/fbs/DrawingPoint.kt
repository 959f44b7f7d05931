// Stand-in for the SDK's flatbuffers struct of one ink point: x, y and pressure, 4-byte floats.
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.Struct
import java.nio.ByteBuffer

class DrawingPoint : Struct() {
    fun __assign(i: Int, buffer: ByteBuffer): DrawingPoint = apply { __reset(i, buffer) }

    val x: Float get() = bb.getFloat(bb_pos)
    val y: Float get() = bb.getFloat(bb_pos + 4)
    val intensity: Float get() = bb.getFloat(bb_pos + 8)
}

/*
 * Maps a 4-byte struct that holds one float, read in place from the buffer at bb_pos.
 */
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import com.pspdfkit.internal.vendor.flatbuffers.Struct
import java.nio.ByteBuffer

class FloatValue : Struct() {
    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): FloatValue {
        __init(_i, _bb)
        return this
    }

    val value: Float
        get() = bb.getFloat(bb_pos)

    companion object {
        fun createFloatValue(builder: FlatBufferBuilder, value: Float): Int {
            // Aligns to 4 bytes and reserves 4, then writes the float at the current position. The
            // struct therefore lands inline wherever the builder is when this is called.
            builder.prep(4, 4)
            builder.putFloat(value)
            return builder.offset()
        }
    }
}

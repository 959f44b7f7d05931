/*
 * Maps an 8-byte struct: an int precision at offset 0, a short type at offset 4, and two padding
 * bytes.
 */
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import com.pspdfkit.internal.vendor.flatbuffers.Struct
import java.nio.ByteBuffer

class Precision : Struct() {
    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): Precision {
        __init(_i, _bb)
        return this
    }

    val precision: Int
        get() = bb.getInt(bb_pos)
    val precisionType: Short
        get() = bb.getShort(bb_pos + 4)

    companion object {
        fun createPrecision(builder: FlatBufferBuilder, precision: Int, precisionType: Short): Int {
            // Struct fields are written back to front, after the trailing padding.
            builder.prep(4, 8)
            builder.pad(2)
            builder.putShort(precisionType)
            builder.putInt(precision)
            return builder.offset()
        }
    }
}

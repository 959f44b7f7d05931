/*
 * Maps a 12-byte struct holding two short unit codes at offsets 0 and 2, followed by the from and
 * to floats at 4 and 8, all read in place at bb_pos.
 */
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import com.pspdfkit.internal.vendor.flatbuffers.Struct
import java.nio.ByteBuffer

class UnitConversion : Struct() {
    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): UnitConversion {
        __init(_i, _bb)
        return this
    }

    val unitFrom: Short
        get() = bb.getShort(bb_pos)
    val unitTo: Short
        get() = bb.getShort(bb_pos + 2)
    val from: Float
        get() = bb.getFloat(bb_pos + 4)
    val to: Float
        get() = bb.getFloat(bb_pos + 8)

    companion object {
        fun createUnitConversion(
            builder: FlatBufferBuilder,
            unitFrom: Short,
            unitTo: Short,
            from: Float,
            to: Float
        ): Int {
            // The builder grows downward, so the last field (to) is written first and unitFrom
            // last, which ends at the struct start. prep(4, 12) keeps the floats 4-aligned.
            builder.prep(4, 12)
            builder.putFloat(to)
            builder.putFloat(from)
            builder.putShort(unitTo)
            builder.putShort(unitFrom)
            return builder.offset()
        }
    }
}

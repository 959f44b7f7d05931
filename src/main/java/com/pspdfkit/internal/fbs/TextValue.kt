/*
 * Wraps an optional string in a one-field FlatBuffers table. __assign rebinds the same view object
 * to another table position, so a caller can reuse one object while iterating.
 */
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import com.pspdfkit.internal.vendor.flatbuffers.Table
import java.nio.ByteBuffer

class TextValue : Table() {
    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): TextValue {
        __init(_i, _bb)
        return this
    }

    val value: String?
        get() {
            val o: Int = __offset(4)
            return if (o != 0) __string(o + bb_pos) else null
        }

    companion object {
        fun addValue(builder: FlatBufferBuilder, value: Int) {
            builder.addOffset(0, value, 0)
        }

        fun endTextValue(builder: FlatBufferBuilder): Int {
            return builder.endTable()
        }

        /**
         * valueOffset must come from a string built earlier in this builder. Passing 0 leaves the
         * field out, and value then reads null.
         */
        fun createTextValue(builder: FlatBufferBuilder, valueOffset: Int): Int {
            builder.startTable(1)
            addValue(builder, valueOffset)
            return endTextValue(builder)
        }
    }
}

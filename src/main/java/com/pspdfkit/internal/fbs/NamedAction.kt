/*
 * Stores a named action as a string plus a short type code in a two-slot FlatBuffers table; only
 * the string has a reader.
 */
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import com.pspdfkit.internal.vendor.flatbuffers.Table

class NamedAction : Table() {
    val namedAction: String?
        get() {
            val o: Int = __offset(4)
            return if (o != 0) __string(o + bb_pos) else null
        }

    companion object {
        fun addNamedAction(builder: FlatBufferBuilder, namedAction: Int) {
            builder.addOffset(0, namedAction, 0)
        }

        fun addNamedActionType(builder: FlatBufferBuilder, namedActionType: Short) {
            builder.addShort(1, namedActionType, 0)
        }

        fun endNamedAction(builder: FlatBufferBuilder): Int {
            return builder.endTable()
        }

        /**
         * The name string must be built before this call. A type of 0 equals the default, so the
         * builder does not write it unless defaults are forced.
         */
        fun createNamedAction(builder: FlatBufferBuilder, namedActionOffset: Int, namedActionType: Short): Int {
            builder.startTable(2)
            addNamedAction(builder, namedActionOffset)
            addNamedActionType(builder, namedActionType)
            return endNamedAction(builder)
        }
    }
}

// Stands in for the SDK's flatbuffers table of a reset-form action: the field references (vector of tables) and the flags.
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import com.pspdfkit.internal.vendor.flatbuffers.Table

class ResetFormActionTable : Table() {
    fun fields(j: Int): FbsAnnotationReference? {
        val o = __offset(4)
        return if (o != 0) FbsAnnotationReference().__assign(__indirect(__vector(o) + j * 4), bb) else null
    }

    val fieldsLength: Int
        get() = __offset(4).let { if (it != 0) __vector_len(it) else 0 }

    val flags: Int
        get() = __offset(6).let { if (it != 0) bb.getInt(it + bb_pos) else 0 }

    companion object {
        fun createResetFormActionTable(builder: FlatBufferBuilder, fieldsOffset: Int, flags: Int): Int {
            builder.startTable(2)
            builder.addInt(1, flags, 0)
            builder.addOffset(0, fieldsOffset, 0)
            return builder.endTable()
        }

        fun createFieldsVector(builder: FlatBufferBuilder, data: IntArray): Int {
            builder.startVector(4, data.size, 4)
            for (i in data.indices.reversed()) builder.addOffset(data[i])
            return builder.endVector()
        }
    }
}

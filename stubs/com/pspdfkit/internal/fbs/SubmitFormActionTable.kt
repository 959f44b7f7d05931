// Stands in for the SDK's flatbuffers table of a submit-form action: the address, the field references (vector of tables) and the flags.
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import com.pspdfkit.internal.vendor.flatbuffers.Table

class SubmitFormActionTable : Table() {
    val uri: String?
        get() = __offset(4).let { if (it != 0) __string(it + bb_pos) else null }

    fun fields(j: Int): FbsAnnotationReference? {
        val o = __offset(6)
        return if (o != 0) FbsAnnotationReference().__assign(__indirect(__vector(o) + j * 4), bb) else null
    }

    val fieldsLength: Int
        get() = __offset(6).let { if (it != 0) __vector_len(it) else 0 }

    val flags: Long
        get() = __offset(8).let { if (it != 0) bb.getLong(it + bb_pos) else 0L }

    companion object {
        fun createSubmitFormActionTable(builder: FlatBufferBuilder, uriOffset: Int, fieldsOffset: Int, flags: Long): Int {
            builder.startTable(3)
            builder.addLong(2, flags, 0L)
            builder.addOffset(1, fieldsOffset, 0)
            builder.addOffset(0, uriOffset, 0)
            return builder.endTable()
        }

        fun createFieldsVector(builder: FlatBufferBuilder, data: IntArray): Int {
            builder.startVector(4, data.size, 4)
            for (i in data.indices.reversed()) builder.addOffset(data[i])
            return builder.endVector()
        }
    }
}

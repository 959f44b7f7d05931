// Stand-in for the SDK's flatbuffers table of a reference to an annotation or form field (name, object and generation numbers).
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import com.pspdfkit.internal.vendor.flatbuffers.Table
import java.nio.ByteBuffer

class FbsAnnotationReference : Table() {
    fun __assign(i: Int, buffer: ByteBuffer): FbsAnnotationReference = apply { __reset(i, buffer) }

    val name: String?
        get() = __offset(4).let { if (it != 0) __string(it + bb_pos) else null }
    val objectNumber: Int
        get() = __offset(6).let { if (it != 0) bb.getInt(it + bb_pos) else 0 }
    val generationNumber: Int
        get() = __offset(8).let { if (it != 0) bb.getInt(it + bb_pos) else 0 }

    companion object {
        fun createAnnotationReference(builder: FlatBufferBuilder, name: Int, objectNumber: Int, generationNumber: Int, pdfObjectId: Int): Int {
            builder.startTable(4)
            builder.addInt(3, pdfObjectId, 0)
            builder.addInt(2, generationNumber, 0)
            builder.addInt(1, objectNumber, 0)
            builder.addOffset(0, name, 0)
            return builder.endTable()
        }
    }
}

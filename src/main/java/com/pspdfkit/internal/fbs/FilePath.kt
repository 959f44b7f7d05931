/*
 * Wraps one optional string in a single-slot FlatBuffers table, read back through filePath and
 * written in one step by createFilePath.
 */
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import com.pspdfkit.internal.vendor.flatbuffers.Table

class FilePath : Table() {
    val filePath: String?
        get() {
            val o: Int = __offset(4)
            return if (o != 0) __string(o + bb_pos) else null
        }

    companion object {
        fun addFilePath(builder: FlatBufferBuilder, filePath: Int) {
            builder.addOffset(0, filePath, 0)
        }

        fun endFilePath(builder: FlatBufferBuilder): Int {
            return builder.endTable()
        }

        /**
         * filePathOffset must come from a string created in this builder before startTable, since
         * no other object may be built while the table is open.
         */
        fun createFilePath(builder: FlatBufferBuilder, filePathOffset: Int): Int {
            builder.startTable(1)
            addFilePath(builder, filePathOffset)
            return endFilePath(builder)
        }
    }
}

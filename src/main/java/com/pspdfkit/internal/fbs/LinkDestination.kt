/*
 * Defines a ten-field FlatBuffers table for a link target. Its fields are an open-where byte, a
 * relative path, a page index, a type code, left, top, width, height and zoom floats, and a
 * target-type byte. Readers cover only the first three slots. createLinkDestination writes every
 * field in one call and expects the path string to be built beforehand in the same builder.
 */
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import com.pspdfkit.internal.vendor.flatbuffers.Table

class LinkDestination : Table() {
    fun getOpenWhere(): Byte {
        val o: Int = __offset(4)
        // Slot 0. An absent byte reads as 0, the same default addOpenWhere skips writing.
        return if (o != 0) bb.get(o + bb_pos) else 0
    }

    val relativePath: String?
        get() {
            val o: Int = __offset(6)
            return if (o != 0) __string(o + bb_pos) else null
        }
    val pageIndex: Long
        get() {
            val o: Int = __offset(8)
            return if (o != 0) bb.getLong(o + bb_pos) else 0
        }

    companion object {
        fun addLeft(builder: FlatBufferBuilder, left: Float) {
            builder.addFloat(4, left, 0.0)
        }

        fun addTop(builder: FlatBufferBuilder, top: Float) {
            builder.addFloat(5, top, 0.0)
        }

        fun addWidth(builder: FlatBufferBuilder, width: Float) {
            builder.addFloat(6, width, 0.0)
        }

        fun addZoom(builder: FlatBufferBuilder, zoom: Float) {
            builder.addFloat(8, zoom, 0.0)
        }

        fun addTargetType(builder: FlatBufferBuilder, targetType: Byte) {
            builder.addByte(9, targetType, 0)
        }

        fun addOpenWhere(builder: FlatBufferBuilder, openWhere: Byte) {
            builder.addByte(0, openWhere, 0)
        }

        fun addRelativePath(builder: FlatBufferBuilder, relativePath: Int) {
            builder.addOffset(1, relativePath, 0)
        }

        fun addPageIndex(builder: FlatBufferBuilder, pageIndex: Long) {
            builder.addLong(2, pageIndex, 0)
        }

        fun addType(builder: FlatBufferBuilder, type: Short) {
            builder.addShort(3, type, 0)
        }

        fun addHeight(builder: FlatBufferBuilder, height: Float) {
            builder.addFloat(7, height, 0.0)
        }

        fun endLinkDestination(builder: FlatBufferBuilder): Int {
            return builder.endTable()
        }

        fun createLinkDestination(
            builder: FlatBufferBuilder, openWhere: Byte, relativePathOffset: Int, pageIndex: Long, type: Short,
            left: Float, top: Float, width: Float, height: Float, zoom: Float, targetType: Byte
        ): Int {
            // Slot numbers follow the schema, not the order in which fields are added. The 8-byte
            // long goes first, then the 4-byte floats and the path offset, then the short, and the
            // two bytes go last, which keeps alignment padding low. Example: vtable offset 8, read
            // by pageIndex, is slot (8 - 4) / 2 = 2.
            builder.startTable(10)
            addPageIndex(builder, pageIndex)
            addZoom(builder, zoom)
            addHeight(builder, height)
            addWidth(builder, width)
            addTop(builder, top)
            addLeft(builder, left)
            addRelativePath(builder, relativePathOffset)
            addType(builder, type)
            addTargetType(builder, targetType)
            addOpenWhere(builder, openWhere)
            return endLinkDestination(builder)
        }
    }
}

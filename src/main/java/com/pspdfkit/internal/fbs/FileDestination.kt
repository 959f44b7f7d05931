/*
 * Defines an eight-field FlatBuffers table for a destination inside a file: a relative path
 * string, a page index, a type code, left, top, width and height floats, and a zoom. Only the path
 * and the page index have readers. createFileDestination writes the whole table in one call and
 * takes a path offset that must already exist in the same builder.
 */
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import com.pspdfkit.internal.vendor.flatbuffers.Table

class FileDestination : Table() {
    val relativePath: String?
        get() {
            val o: Int = __offset(4)
            // __string follows the stored relative offset to the string, and an absent field
            // yields null.
            return if (o != 0) __string(o + bb_pos) else null
        }
    val pageIndex: Long
        get() {
            val o: Int = __offset(6)
            // Slot 1. An absent field reads as 0, the same default addPageIndex passes, so a zero
            // page index and an omitted one look alike.
            return if (o != 0) bb.getLong(o + bb_pos) else 0
        }

    companion object {
        fun addLeft(builder: FlatBufferBuilder, left: Float) {
            builder.addFloat(3, left, 0.0)
        }

        fun addTop(builder: FlatBufferBuilder, top: Float) {
            builder.addFloat(4, top, 0.0)
        }

        fun addWidth(builder: FlatBufferBuilder, width: Float) {
            builder.addFloat(5, width, 0.0)
        }

        fun addZoom(builder: FlatBufferBuilder, zoom: Float) {
            builder.addFloat(7, zoom, 0.0)
        }

        fun addRelativePath(builder: FlatBufferBuilder, relativePath: Int) {
            builder.addOffset(0, relativePath, 0)
        }

        fun addPageIndex(builder: FlatBufferBuilder, pageIndex: Long) {
            builder.addLong(1, pageIndex, 0)
        }

        fun addType(builder: FlatBufferBuilder, type: Short) {
            builder.addShort(2, type, 0)
        }

        fun addHeight(builder: FlatBufferBuilder, height: Float) {
            builder.addFloat(6, height, 0.0)
        }

        fun endFileDestination(builder: FlatBufferBuilder): Int {
            return builder.endTable()
        }

        fun createFileDestination(
            builder: FlatBufferBuilder, relativePathOffset: Int, pageIndex: Long, type: Short, left: Float,
            top: Float, width: Float, height: Float, zoom: Float
        ): Int {
            // Fields are added largest first (the 8-byte long, then the 4-byte floats and offset,
            // then the short) so the builder needs the least alignment padding. Each value equal
            // to its default is skipped unless the builder forces defaults.
            builder.startTable(8)
            addPageIndex(builder, pageIndex)
            addZoom(builder, zoom)
            addHeight(builder, height)
            addWidth(builder, width)
            addTop(builder, top)
            addLeft(builder, left)
            addRelativePath(builder, relativePathOffset)
            addType(builder, type)
            return endFileDestination(builder)
        }
    }
}

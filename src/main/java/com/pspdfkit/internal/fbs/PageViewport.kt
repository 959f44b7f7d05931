/*
 * Describes a page viewport as a seven-field FlatBuffers table: page index, type code, left, top,
 * width, height and zoom. Only pageIndex is read back, and createPageViewport writes all seven
 * fields at once.
 */
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import com.pspdfkit.internal.vendor.flatbuffers.Table

class PageViewport : Table() {
    val pageIndex: Long
        get() {
            val o: Int = __offset(4)
            // vtable offset 4 is slot 0, the slot addPageIndex writes. An absent field returns 0,
            // the same value as its default.
            return if (o != 0) bb.getLong(o + bb_pos) else 0
        }

    companion object {
        fun addLeft(builder: FlatBufferBuilder, left: Float) {
            builder.addFloat(2, left, 0.0)
        }

        fun addTop(builder: FlatBufferBuilder, top: Float) {
            builder.addFloat(3, top, 0.0)
        }

        fun addWidth(builder: FlatBufferBuilder, width: Float) {
            builder.addFloat(4, width, 0.0)
        }

        fun addZoom(builder: FlatBufferBuilder, zoom: Float) {
            builder.addFloat(6, zoom, 0.0)
        }

        fun addPageIndex(builder: FlatBufferBuilder, pageIndex: Long) {
            builder.addLong(0, pageIndex, 0)
        }

        fun addType(builder: FlatBufferBuilder, type: Short) {
            builder.addShort(1, type, 0)
        }

        fun addHeight(builder: FlatBufferBuilder, height: Float) {
            builder.addFloat(5, height, 0.0)
        }

        fun endPageViewport(builder: FlatBufferBuilder): Int {
            return builder.endTable()
        }

        fun createPageViewport(
            builder: FlatBufferBuilder, pageIndex: Long, type: Short, left: Float, top: Float, width: Float,
            height: Float, zoom: Float
        ): Int {
            // Seven slots cover slot numbers 0 to 6. The long is added first and the short last,
            // so the 4-byte values sit between them without extra padding. Any float equal to 0.0
            // is dropped by the builder unless defaults are forced.
            builder.startTable(7)
            addPageIndex(builder, pageIndex)
            addZoom(builder, zoom)
            addHeight(builder, height)
            addWidth(builder, width)
            addTop(builder, top)
            addLeft(builder, left)
            addType(builder, type)
            return endPageViewport(builder)
        }
    }
}

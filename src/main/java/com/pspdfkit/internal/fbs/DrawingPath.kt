/*
 * Reads and builds a FlatBuffers table whose one field, slot 0, is a vector of 12-byte
 * drawing-point structs stored inline. Readers bind a DrawingPoint view to an element through
 * __assign. Writers must finish the vector before calling startDrawingPoints, addDrawingPoints and
 * endDrawingPoints, because the builder cannot build another object while a table is open.
 */
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import com.pspdfkit.internal.vendor.flatbuffers.Table
import java.nio.ByteBuffer

class DrawingPath : Table() {
    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): DrawingPath {
        __init(_i, _bb)
        return this
    }

    fun getDrawingPoint(obj: DrawingPoint, j: Int): DrawingPoint? {
        val o: Int = __offset(4)
        if (o != 0) {
            // Drawing points are inline structs of 12 bytes each.
            val i = j * 12 + __vector(o)
            val buffer: ByteBuffer = bb
            return obj.__assign(i, buffer)
        }
        return null
    }

    fun getDrawingPoint(j: Int): DrawingPoint? {
        return getDrawingPoint(DrawingPoint(), j)
    }

    val drawingPointsLength: Int
        get() {
            val o: Int = __offset(4)
            return if (o != 0) __vector_len(o) else 0
        }

    companion object {
        fun addDrawingPoints(builder: FlatBufferBuilder, drawingPoints: Int) {
            builder.addOffset(0, drawingPoints, 0)
        }

        fun startDrawingPoints(builder: FlatBufferBuilder) {
            builder.startTable(1)
        }

        fun endDrawingPoints(builder: FlatBufferBuilder): Int {
            return builder.endTable()
        }

        fun startDrawingPointsVector(builder: FlatBufferBuilder, numElems: Int) {
            // Element size 12 and alignment 4. The caller then writes numElems structs in reverse
            // order and ends the vector with the builder.
            builder.startVector(12, numElems, 4)
        }
    }
}

/*
 * Defines a two-field FlatBuffers table: a vector of offsets to annotation-reference tables, and a
 * hide flag that defaults to true. Callers build each reference table first, pack their offsets
 * with createAnnotationReferencesVector, and pass that vector's offset to createHiddenAnnotations.
 * Readers walk the vector by index and bind each element to an AnnotationReference view.
 */
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.fbs.FbsAnnotationReference as AnnotationReference
import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import com.pspdfkit.internal.vendor.flatbuffers.Table
import java.nio.ByteBuffer

class HiddenAnnotations : Table() {
    fun getAnnotationReference(obj: AnnotationReference, j: Int): AnnotationReference? {
        val o: Int = __offset(4)
        if (o != 0) {
            // Each element is a 4-byte offset, so j = 3 reads the entry 12 bytes past the vector
            // start.
            val elementOffset: Int = j * 4
            val vectorStart: Int = __vector(o)
            val i = elementOffset + vectorStart
            val buffer: ByteBuffer = bb
            // __indirect follows the relative offset stored in the element to the table it
            // references.
            return obj.__assign(__indirect(i), buffer)
        }
        return null
    }

    fun getAnnotationReference(j: Int): AnnotationReference? {
        return getAnnotationReference(AnnotationReference(), j)
    }

    val annotationReferencesLength: Int
        get() {
            val o: Int = __offset(4)
            return if (o != 0) __vector_len(o) else 0
        }
    val hide: Boolean
        get() {
            val o: Int = __offset(6)
            // An absent field means true. A table written with hide = true, which is the builder's
            // default and so is normally not stored, reads back as true.
            return if (o != 0) bb.get(o + bb_pos).toInt() != 0 else true
        }

    companion object {
        fun addAnnotationReference(builder: FlatBufferBuilder, annotationReference: Int) {
            builder.addOffset(0, annotationReference, 0)
        }

        fun addHide(builder: FlatBufferBuilder, hide: Boolean) {
            builder.addBoolean(1, hide, true)
        }

        fun endHiddenAnnotations(builder: FlatBufferBuilder): Int {
            return builder.endTable()
        }

        fun createHiddenAnnotations(builder: FlatBufferBuilder, annotationReferenceOffset: Int, hide: Boolean): Int {
            builder.startTable(2)
            addAnnotationReference(builder, annotationReferenceOffset)
            addHide(builder, hide)
            return endHiddenAnnotations(builder)
        }

        fun createAnnotationReferencesVector(builder: FlatBufferBuilder, data: IntArray): Int {
            builder.startVector(4, data.size, 4)
            // The builder writes back to front, so elements are added in reverse.
            var i: Int = data.size - 1
            while (i >= 0) {
                builder.addOffset(data[i])
                i--
            }
            return builder.endVector()
        }
    }
}

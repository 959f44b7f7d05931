/*
 * Holds a script string in a one-field FlatBuffers table, read through script and written with
 * createJavaScriptAction.
 */
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import com.pspdfkit.internal.vendor.flatbuffers.Table

class JavaScriptAction : Table() {
    val script: String?
        get() {
            val o: Int = __offset(4)
            return if (o != 0) __string(o + bb_pos) else null
        }

    companion object {
        fun addScript(builder: FlatBufferBuilder, script: Int) {
            builder.addOffset(0, script, 0)
        }

        fun endJavaScriptAction(builder: FlatBufferBuilder): Int {
            return builder.endTable()
        }

        /**
         * scriptOffset must point to a string built in this builder before startTable. Passing 0
         * matches the default, so the field is left out and script then reads null.
         */
        fun createJavaScriptAction(builder: FlatBufferBuilder, scriptOffset: Int): Int {
            builder.startTable(1)
            addScript(builder, scriptOffset)
            return endJavaScriptAction(builder)
        }
    }
}

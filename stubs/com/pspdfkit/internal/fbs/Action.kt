// Stands in for the SDK's flatbuffers table of an action (an annotation's or an outline element's); wrap points it at a table in a buffer.
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.Table
import java.nio.ByteBuffer

open class Action : Table() {
    fun wrap(i: Int, buffer: ByteBuffer): Action = apply { __reset(i, buffer) }

    /** The action's kind (1: go to a page). */
    fun type(): Byte = __offset(4).let { if (it != 0) bb.get(it + bb_pos) else 0 }

    /** The page index of a go-to action. */
    fun pageIndex(): Int = __offset(6).let { if (it != 0) bb.getInt(it + bb_pos) else 0 }
}

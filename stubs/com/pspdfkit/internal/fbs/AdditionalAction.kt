// Stands in for the SDK's flatbuffers table of one of an annotation's additional actions (an action run on a trigger event); wrap points it at a table in a buffer.
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.Table
import java.nio.ByteBuffer

class AdditionalAction : Table() {
    fun wrap(i: Int, buffer: ByteBuffer): AdditionalAction = apply { __reset(i, buffer) }
}

// Stands in for the SDK's flatbuffers table of an annotation's custom data; wrap points it at a table in a buffer.
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.Table
import java.nio.ByteBuffer

class CustomData : Table() {
    fun wrap(i: Int, buffer: ByteBuffer): CustomData = apply { __reset(i, buffer) }
}

// Stands in for the SDK's flatbuffers struct of the insets of a free-text annotation's text; assign points it at a struct in a buffer.
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.Struct
import java.nio.ByteBuffer

class EdgeInsets : Struct() {
    fun assign(i: Int, buffer: ByteBuffer): EdgeInsets = apply { __reset(i, buffer) }
}

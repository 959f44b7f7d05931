// Stands in for the SDK's flatbuffers struct of an annotation's measurement scale; assign points it at a struct in a buffer.
package com.pspdfkit.internal.fbs

import com.pspdfkit.internal.vendor.flatbuffers.Struct
import java.nio.ByteBuffer

class MeasurementScale : Struct() {
    fun assign(i: Int, buffer: ByteBuffer): MeasurementScale = apply { __reset(i, buffer) }
}

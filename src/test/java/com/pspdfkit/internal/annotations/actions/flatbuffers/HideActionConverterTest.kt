/*
 * Packs a hide action into a FlatBuffer and unpacks it again. The test checks that the hide flag
 * and both kinds of annotation reference survive the round trip: one by object number and page,
 * one by form field name. The packed table is read straight from the buffer root instead of
 * through a parent union.
 */
package com.pspdfkit.internal.annotations.actions.flatbuffers

import com.pspdfkit.annotations.actions.ActionAccessors
import com.pspdfkit.internal.annotations.actions.AnnotationReference
import com.pspdfkit.internal.fbs.HiddenAnnotations
import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import java.nio.ByteBuffer

class HideActionConverterTest {
    private fun roundTrip(references: List<AnnotationReference>, hide: Boolean): Pair<List<AnnotationReference>, Boolean> {
        val builder = FlatBufferBuilder()
        builder.finish(packHideAction(builder, ActionAccessors.createHideAction(references, hide, null)))
        val buffer = builder.dataBuffer()
        // The engine reads the table through its parent's union; here it is placed at the root by hand.
        val table = HiddenAnnotations()
        // The int at the buffer's current position is the root table's offset relative to that
        // position, so adding the position gives the absolute offset that __reset expects.
        // setAccessible lets the test call it directly.
        com.google.flatbuffers.Table::class.java.getDeclaredMethod("__reset", Int::class.java, ByteBuffer::class.java)
            .apply { isAccessible = true }.invoke(table, buffer.getInt(buffer.position()) + buffer.position(), buffer)
        val action = unpackHideAction(table, null)
        return ActionAccessors.getAnnotationReferences(action) to action.shouldHide()
    }

    @Test
    fun hideActionSurvivesPackingWithAnnotationAndFieldReferences() {
        // One reference names object 12 on page 0, and the other names a form field by its name.
        val references = listOf(AnnotationReference(12, 0), AnnotationReference("signature"))
        assertEquals(references to false, roundTrip(references, false))
        assertEquals(references to true, roundTrip(references, true))
    }
}

/*
 * Converts reset-form and submit-form actions to and from their flatbuffer tables. Each pack
 * function first writes every field name as a string wrapped in an annotation reference, then the
 * vector of those references, then the table. This order is required because FlatBuffers needs
 * nested strings and vectors built before the table that points at them. The unpack functions
 * rebuild the field-name list and the flags from the table. Submit flags pass through the shared
 * flagBits map in both directions.
 */
@file:JvmName("FormActionConverter")

package com.pspdfkit.internal.annotations.actions.flatbuffers

import com.pspdfkit.annotations.actions.Action
import com.pspdfkit.annotations.actions.ResetFormAction
import com.pspdfkit.annotations.actions.SubmitFormAction
import com.pspdfkit.annotations.actions.SubmitFormAction.SubmitFormActionFlag
import com.pspdfkit.internal.fbs.FbsAnnotationReference
import com.pspdfkit.internal.fbs.ResetFormActionTable
import com.pspdfkit.internal.fbs.SubmitFormActionTable
import com.pspdfkit.internal.utilities.StringUtils
import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import java.util.ArrayList
import java.util.EnumSet

fun packResetFormAction(builder: FlatBufferBuilder, action: ResetFormAction): Int {
    val fieldOffsets = IntArray(action.getFieldNames().size)
    var i = 0
    for (fieldName in action.getFieldNames()) {
        val nameOffset = builder.createString(fieldName)
        // Only the name is stored; the object number, generation number and last argument are
        // written as 0, so unpack reads back nothing but the name.
        fieldOffsets[i] = FbsAnnotationReference.createAnnotationReference(builder, nameOffset, 0, 0, 0)
        i++
    }

    val fieldsOffset = ResetFormActionTable.createFieldsVector(builder, fieldOffsets)

    // The exclude choice travels as bit 0x1 of the flags, which unpackResetFormAction tests the
    // same way.
    return ResetFormActionTable.createResetFormActionTable(builder, fieldsOffset, if (action.shouldExcludeFormFields()) 1 else 0)
}

fun unpackResetFormAction(resetFormAction: ResetFormActionTable, subActions: List<Action>?): Action {
    val fieldNames = ArrayList<String>(resetFormAction.fieldsLength)
    for (i in 0 until resetFormAction.fieldsLength) {
        // A null entry or a null name is skipped, so the list can come out shorter than
        // fieldsLength.
        resetFormAction.fields(i)?.name?.let { name -> fieldNames.add(name) }
    }
    val excludeFormFields = (resetFormAction.flags and 1) != 0
    return ResetFormAction(fieldNames, excludeFormFields, subActions)
}

fun packSubmitFormAction(builder: FlatBufferBuilder, action: SubmitFormAction): Int {
    val fieldOffsets = IntArray(action.getFieldNames().size)
    var i = 0
    for (fieldName in action.getFieldNames()) {
        val nameOffset = builder.createString(fieldName)
        fieldOffsets[i] = FbsAnnotationReference.createAnnotationReference(builder, nameOffset, 0, 0, 0)
        i++
    }

    val uriOffset = builder.createString(action.getUri())
    val fieldsOffset = SubmitFormActionTable.createFieldsVector(builder, fieldOffsets)

    // Flags are packed into one bitmask by flagsToBits.
    return SubmitFormActionTable.createSubmitFormActionTable(builder, uriOffset, fieldsOffset, flagsToBits(action.getFlags()))
}

fun unpackSubmitFormAction(submitFormAction: SubmitFormActionTable, subActions: List<Action>?): Action {
    val fieldNames = ArrayList<String>(submitFormAction.fieldsLength)
    for (i in 0 until submitFormAction.fieldsLength) {
        // As in the reset case, null entries or names are dropped and not kept as placeholders.
        submitFormAction.fields(i)?.name?.let { name -> fieldNames.add(name) }
    }
    val uri = StringUtils.asString(submitFormAction.uri)
    val flags = bitsToFlags(submitFormAction.flags)
    return SubmitFormAction(uri, fieldNames, flags, subActions)
}

private fun flagsToBits(flags: EnumSet<SubmitFormActionFlag>): Long {
    // An empty set gives 0, which is the same result the fold below would give.
    if (flags.isEmpty()) return 0
    // ORs the bit of each flag, e.g. INCLUDE_EXCLUDE and GET_METHOD give 0x1 or 0x8 = 0x9; a flag
    // absent from flagBits adds 0.
    return flags.fold(0L) { acc, flag ->
        acc or (flagBits[flag]?.toLong() ?: 0L)
    }
}

fun bitsToFlags(flags: Long): EnumSet<SubmitFormActionFlag> {
    val enumFlags = EnumSet.noneOf(SubmitFormActionFlag::class.java)
    // Each mapped bit that is set adds its flag, e.g. 0x2009 gives INCLUDE_EXCLUDE, GET_METHOD and
    // EMBED_FORM. Set bits with no entry, such as 0x0800 or 0x1000, are dropped, so they do not
    // survive an unpack and repack.
    flagBits.forEach { (flag, bit) ->
        if ((flags and bit.toLong()) != 0L) {
            enumFlags.add(flag)
        }
    }
    return enumFlags
}

// Bit values of the submit form flags as stored in the flatbuffer.
private val flagBits = mapOf(
        SubmitFormActionFlag.INCLUDE_EXCLUDE to 0x0001uL,
        SubmitFormActionFlag.INCLUDE_NO_VALUE_FIELDS to 0x0002uL,
        SubmitFormActionFlag.EXPORT_FORMAT to 0x0004uL,
        SubmitFormActionFlag.GET_METHOD to 0x0008uL,
        SubmitFormActionFlag.SUBMIT_COORDINATES to 0x0010uL,
        SubmitFormActionFlag.XFDF to 0x0020uL,
        SubmitFormActionFlag.INCLUDE_APPEND_SAVES to 0x0040uL,
        SubmitFormActionFlag.INCLUDE_ANNOTATIONS to 0x0080uL,
        SubmitFormActionFlag.SUBMIT_PDF to 0x0100uL,
        SubmitFormActionFlag.CANONICAL_FORMAT to 0x0200uL,
        SubmitFormActionFlag.EXCLUDE_NON_USER_ANNOTATIONS to 0x0400uL,
        SubmitFormActionFlag.EMBED_FORM to 0x2000uL
)

/*
 * Converts hide actions to and from the flatbuffer HiddenAnnotations table. Packing writes each
 * annotation reference's optional field name, then the reference with its object and generation
 * numbers, then the reference vector, then the table with the hide flag. Unpacking reverses this
 * through toAnnotationReference and builds the action via ActionAccessors.
 */
@file:JvmName("HideActionConverter")

package com.pspdfkit.internal.annotations.actions.flatbuffers

import com.pspdfkit.annotations.actions.Action
import com.pspdfkit.annotations.actions.ActionAccessors
import com.pspdfkit.annotations.actions.HideAction
import com.pspdfkit.internal.annotations.actions.AnnotationReference
import com.pspdfkit.internal.fbs.FbsAnnotationReference
import com.pspdfkit.internal.fbs.HiddenAnnotations
import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder
import java.util.ArrayList

fun packHideAction(builder: FlatBufferBuilder, action: HideAction): Int {
    val annotationReferences = ActionAccessors.getAnnotationReferences(action)
    val annotationReferenceOffsets = IntArray(annotationReferences.size)

    annotationReferences.forEachIndexed { index, reference ->
        val nameOffset = reference.fieldName?.let { builder.createString(it) } ?: 0
        annotationReferenceOffsets[index] =
                FbsAnnotationReference.createAnnotationReference(builder, nameOffset, reference.objectNumber, reference.generationNumber, 0)
    }

    val referencesOffset =
            HiddenAnnotations.createAnnotationReferencesVector(builder, annotationReferenceOffsets)

    return HiddenAnnotations.createHiddenAnnotations(builder, referencesOffset, action.shouldHide())
}

fun unpackHideAction(action: HiddenAnnotations, subActions: List<Action>?): HideAction {
    val annotationReferences =
            ArrayList<AnnotationReference>(action.annotationReferencesLength)
    for (i in 0 until action.annotationReferencesLength) {
        // Null entries are skipped, so the result can hold fewer references than
        // annotationReferencesLength.
        action.getAnnotationReference(i)?.let { reference ->
            annotationReferences.add(reference.toAnnotationReference())
        }
    }

    return ActionAccessors.createHideAction(annotationReferences, action.hide, subActions)
}

/**
 * Copies the name, object number and generation number; nothing else from the table entry is kept.
 */
private fun FbsAnnotationReference.toAnnotationReference(): AnnotationReference {
    return AnnotationReference(
            name,
            objectNumber,
            generationNumber,
    )
}

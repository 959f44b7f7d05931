/*
 * Holds a sound annotation, wrapped in an AnnotationHolder, together with recording and resume
 * flags and a millisecond offset, and carries them through a Parcel. The public constructor wraps
 * a live annotation. CREATOR rebuilds an instance through the private constructor, which must read
 * the fields in the same order that writeToParcel writes them: holder, isResumed, isRecording,
 * offsetMs. getSoundAnnotations resolves the wrapped annotation against a document.
 */
package com.pspdfkit.internal.audio

import android.os.Parcel
import android.os.Parcelable
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.SoundAnnotation
import com.pspdfkit.internal.annotations.AnnotationHolder
import com.pspdfkit.internal.model.InternalDocument
import D6.c_2
import io.reactivex.rxjava3.core.j_2

internal class SoundAnnotationState : Parcelable {
    private val wrappedAnnotation: AnnotationHolder

    val isResumed: Boolean
    val isRecording: Boolean

    val offsetMs: Int

    constructor(
        annotation: SoundAnnotation,
        isRecording: Boolean = false,
        isResumed: Boolean = false,
        offsetMs: Int = 0
    ) {
        wrappedAnnotation = AnnotationHolder(annotation)
        this.isRecording = isRecording
        this.isResumed = isResumed
        this.offsetMs = offsetMs
    }

    private constructor(parcel: Parcel) {
        // The !! throws a NullPointerException if this call returns null.
        wrappedAnnotation = c_2.C(
            parcel,
            AnnotationHolder::class.java.classLoader
        )!!
        // Each flag is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
        isResumed = parcel.readByte() != 0.toByte()
        isRecording = parcel.readByte() != 0.toByte()
        offsetMs = parcel.readInt()
    }

    fun getSoundAnnotations(document: InternalDocument): j_2<SoundAnnotation> {
        // Items that are not of type SOUND, or are not SoundAnnotation instances, are dropped.
        return j_2(wrappedAnnotation.getAnnotationAsync(document)
            .filter { it.type == AnnotationType.SOUND }
            .ofType(SoundAnnotation::class.java))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(wrappedAnnotation, 0)
        dest.writeByte((if (isResumed) 1 else 0).toByte())
        dest.writeByte((if (isRecording) 1 else 0).toByte())
        dest.writeInt(offsetMs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoundAnnotationState> {
        override fun createFromParcel(parcel: Parcel): SoundAnnotationState = SoundAnnotationState(parcel)
        override fun newArray(size: Int): Array<SoundAnnotationState?> = arrayOfNulls(size)
    }
}

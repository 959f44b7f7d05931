/*
 * Links a file annotation to an embedded file. The file is held either as a pending
 * EmbeddedFileSource, written on apply, or as a DocumentFileResource for a resource id the
 * document already has. Once the annotation is attached and marked for update, apply creates the
 * file resource through the document's native resource manager. It passes the file's name, size
 * and description plus the current time, then replaces the pending source with a
 * DocumentFileResource for the returned id.
 */
package com.pspdfkit.internal.annotations.resources

import android.text.TextUtils
import com.pspdfkit.annotations.FileAnnotation
import com.pspdfkit.document.files.EmbeddedFileSource
import com.pspdfkit.internal.document.DataProviderShim
import com.pspdfkit.internal.document.files.DocumentFileResource
import com.pspdfkit.internal.jni.NativeFileResourceInformation
import com.pspdfkit.utils.PdfLog
import java.util.Date

class AnnotationFileResource : AnnotationResource {

    private val annotation: FileAnnotation
    private var fileSource: EmbeddedFileSource? = null
    private var fileResource: DocumentFileResource? = null

    /**
     * No source or resource yet, and needsUpdate stays false, so apply returns false.
     */
    constructor(annotation: FileAnnotation) {
        this.annotation = annotation
    }

    constructor(annotation: FileAnnotation, fileSource: EmbeddedFileSource) : this(
        annotation
    ) {
        // The source is written on the next apply once the annotation is attached.
        this.fileSource = fileSource
        setNeedsUpdate(true)
        setDirty(true)
    }

    constructor(annotation: FileAnnotation, resourceId: String) : this(annotation) {
        // An existing resource id is wrapped right away and nothing is marked for update.
        fileResource = DocumentFileResource(annotation, resourceId)
    }

    override fun apply(): Boolean {
        if (annotation.isAttached && isNeedsUpdate) {
            // Without a pending source there is nothing to write, even if needsUpdate is set.
            if (fileSource == null) {
                return false
            }
            val nativeAnnotation = annotation.internal.nativeAnnotation ?: return false
            val document = annotation.internal.internalDocument ?: return false
            val dataProvider = fileSource!!.dataProvider
            val androidDataProvider = DataProviderShim(dataProvider)
            // A file size of -1 is passed as null, and the creation time is taken as now.
            val fileInformation = NativeFileResourceInformation(
                fileSource!!.fileName,
                if (fileSource!!.fileSize != -1L) fileSource!!.fileSize else null,
                null,
                fileSource!!.fileDescription,
                Date(),
                null
            )
            val fileResourceId =
                document.annotationProvider.nativeResourceManager.createFileResource(
                    nativeAnnotation,
                    androidDataProvider,
                    fileInformation
                )
            // A null or empty id is failure: the source and needsUpdate are kept, so apply can be
            // called again.
            if (TextUtils.isEmpty(fileResourceId)) {
                PdfLog.e("PSPDF.AnnotationFileRes", "Couldn't attach file to annotation.")
                return false
            }
            fileResource = DocumentFileResource(annotation, fileResourceId)
            // Dropping the source and the update flag keeps the file from being written a second
            // time.
            fileSource = null
            setNeedsUpdate(false)
            return true
        }
        return false
    }

    fun getFileResource(): DocumentFileResource? {
        // Refreshes the wrapped resource on each call before returning it; null when no id was
        // given and apply has not succeeded.
        return fileResource?.also { it.refresh() }
    }
}

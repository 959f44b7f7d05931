/*
 * Tracks the current annotation selection for a document view and serves it through the
 * editing-controller interface that selection toolbars and inspectors call into.
 * setSelectedAnnotations is the single place the stored list is replaced: it builds a fresh edit
 * recorder for the new set and tells the event dispatcher whether selection started, changed or
 * was cleared. Deletion drops locked annotations and ones with instant comments, queues the
 * removals on the document's annotation provider, then on the main thread prunes the selection or
 * leaves the active mode when nothing is left. A flag remembers a picker query made before an
 * inspector was bound, so binding later re-sends a selection update.
 */
package com.pspdfkit.internal.specialMode.handler

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.SoundAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.FeatureFlags
import com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
import com.pspdfkit.internal.undo.annotations.AnnotationEditRecorder
import com.pspdfkit.internal.undo.annotations.EditListener
import com.pspdfkit.internal.utilities.threading.runOnMainThread
import com.pspdfkit.internal.views.document.AnnotationEditorDisplay
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.audio.AudioModeManager
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController
import com.pspdfkit.ui.special_mode.controller.AnnotationInspectorController
import com.pspdfkit.ui.special_mode.manager.AnnotationManager
import com.pspdfkit.undo.edit.annotations.AnnotationZIndexEdit

internal class AnnotationSelectionHandler(
    private val annotationEventDispatcher: AnnotationEventDispatcher,
    private val annotationEditorController: AnnotationEditorDisplay,
    private val audioModeManager: AudioModeManager,
    private val fragment: PdfFragment,
    private val documentView: DocumentView,
    onEditRecordedListener: EditListener,
) : BaseAnnotationHandler(fragment.requireContext(), fragment, onEditRecordedListener),
    AnnotationEditingController {

    private var inspectorController: AnnotationInspectorController? = null
    /**
     * Set when the picker was queried with no inspector bound, or when an inspector replaces an
     * already bound one; binding then fires selectionUpdated so listeners re-evaluate.
     */
    private var inspectorRequested = false
    /**
     * Recreated for each new non-empty selection and nulled when the selection is cleared, so
     * startRecording and stopRecording do nothing while nothing is selected.
     */
    private var editRecorder: AnnotationEditRecorder? = null
    private val configuration = fragment.configuration
    private val currentlySelectedAnnotations: MutableList<Annotation> = mutableListOf()

    override fun bindAnnotationInspectorController(annotationInspectorController: AnnotationInspectorController) {
        // Replacing an existing inspector counts as a request, so the update below fires for the
        // new one too.
        inspectorController?.let { inspectorRequested = true }
        this.inspectorController = annotationInspectorController
        if (inspectorRequested) {
            annotationEventDispatcher.selectionUpdated(this)
        }
    }

    override fun deleteCurrentlySelectedAnnotations() {
        deleteAnnotations(currentlySelectedAnnotations)
    }

    override fun enterAudioPlaybackMode() {
        // Only the first sound annotation in the selection is used; with none selected the call
        // does nothing.
        val soundAnnotation = currentlySelectedAnnotations.filterIsInstance<SoundAnnotation>().firstOrNull()
        soundAnnotation?.let { audioModeManager.enterAudioPlaybackMode(it) }
    }

    override fun enterAudioRecordingMode() {
        val soundAnnotation = currentlySelectedAnnotations.filterIsInstance<SoundAnnotation>().firstOrNull()
        soundAnnotation?.let { audioModeManager.enterAudioRecordingMode(it) }
    }

    override fun getAnnotationManager(): AnnotationManager = annotationEventDispatcher

    override fun getConfiguration(): PdfConfiguration = configuration

    override fun getCurrentlySelectedAnnotations(): List<Annotation> = currentlySelectedAnnotations

    override fun getFragment(): PdfFragment = fragment

    /**
     * Copy needs both the configuration switch and the clipboard's own check on the given list.
     */
    override fun isCopyEnabled(annotations: List<Annotation>?): Boolean = getConfiguration().isCopyPasteEnabled && FeatureFlags.annotationClipboard().canCopy(annotations)

    /**
     * A null list gives false, while an empty list gives true because all() holds vacuously on no
     * elements.
     */
    override fun isDeleteEnabled(annotations: List<Annotation>?): Boolean = annotations?.all { canDelete(it) } ?: false

    override fun recordAnnotationZIndexEdit(
        annotation: Annotation,
        oldZIndex: Int,
        newZIndex: Int,
    ) {
        // The edit is keyed by page index and object number plus both z-index values, not by the
        // annotation object itself.
        undoManager.addEdit(AnnotationZIndexEdit(annotation.pageIndex, annotation.objectNumber, oldZIndex, newZIndex))
    }

    /**
     * With no inspector bound this answers false and records the request, so a later
     * bindAnnotationInspectorController sends a selection update.
     */
    override fun shouldDisplayPicker(): Boolean = inspectorController?.hasAnnotationInspector() ?: run {
        inspectorRequested = true
        false
    }

    override fun shouldDisplayPlayAudioButton(): Boolean {
        val soundAnnotation = currentlySelectedAnnotations.filterIsInstance<SoundAnnotation>().firstOrNull()
        return soundAnnotation?.let { audioModeManager.canPlay(it) } ?: false
    }

    override fun shouldDisplayRecordAudioButton(): Boolean {
        val soundAnnotation = currentlySelectedAnnotations.filterIsInstance<SoundAnnotation>().firstOrNull()
        return soundAnnotation?.let { audioModeManager.canRecord(it) } ?: false
    }

    override fun showAnnotationEditor(annotation: Annotation) {
        annotationEditorController.showAnnotationEditor(annotation, false)
    }

    override fun showEditedAnnotationPositionOnThePage(pageIndex: Int) {
        // A page without a view or not in edit mode has nothing to highlight.
        val pageView = documentView.getPageView(pageIndex) ?: return
        if (!pageView.pageEditor.isInEditMode) return

        // Only the first edited annotation is checked (null if there is none), and the highlight
        // is redrawn only when the rendering coordinator reports it needs a refresh.
        val editedAnnotation = pageView.pageEditor.editedAnnotations.firstOrNull()
        if (pageView.annotationRenderingCoordinator.needsRefresh(editedAnnotation)) {
            pageView.pageEditor.highlightEditedAnnotation()
        }
    }

    override fun startRecording() {
        editRecorder?.start()
    }

    override fun stopRecording() {
        editRecorder?.stop()
    }

    override fun toggleAnnotationInspector() {
        inspectorController?.toggleAnnotationInspector(true)
    }

    override fun unbindAnnotationInspectorController() {
        this.inspectorController = null
    }

    fun setSelectedAnnotations(annotations: List<Annotation>?) {
        // Null and empty input both become null, meaning clear the selection.
        val annotationsCopy = if (annotations.isNullOrEmpty()) null else annotations
        // Captured before the list is cleared below, so it decides between selectionUpdated and
        // selectionStarted.
        val hadAnnotationsSelected = hasCurrentlySelectedAnnotations()

        // Nothing selected and nothing requested: no event is sent.
        if (currentlySelectedAnnotations.isEmpty() && annotationsCopy.isNullOrEmpty()) {
            return
        }
        // Equal size plus containsAll treats the same set in another order as unchanged, e.g. [A,
        // B] after [B, A] sends no event.
        if (annotations?.size == currentlySelectedAnnotations.size && currentlySelectedAnnotations.containsAll(annotations)) {
            return
        }

        currentlySelectedAnnotations.clear()

        if (annotationsCopy == null) {
            annotationEventDispatcher.selectionCleared(this)
            editRecorder = null
            return
        }

        // The new recorder is bound to exactly the annotations being selected now.
        editRecorder = AnnotationEditRecorder.create(annotationsCopy, onEditRecordedListener)
        currentlySelectedAnnotations.addAll(annotationsCopy)
        if (hadAnnotationsSelected) {
            annotationEventDispatcher.selectionUpdated(this)
        } else {
            annotationEventDispatcher.selectionStarted(this)
        }
    }

    fun deleteAnnotations(annotationsToDelete: List<Annotation>) {
        // With nothing to delete or no attached activity, the selection is left untouched.
        if (annotationsToDelete.isEmpty() || fragment.activity == null) {
            return
        }
        val annotations = mutableListOf<Annotation>()
        for (annotation in annotationsToDelete) {
            if (canDelete(annotation)) {
                annotations.add(annotation)
            }
        }
        documentView.document?.let { document ->
            val annotationProvider = document.annotationProvider
            // Removal and the analytics event run as a queued task on the provider, not inline in
            // this call.
            annotationProvider.enqueue {
                for (annotation in annotations) {
                    annotationProvider.removeAnnotationFromPage(annotation)
                    FeatureFlags.analytics().event("delete_annotation").addAnnotationData(annotation).send()
                }
            }
        }
        // Posted to the main thread whether or not a document was present, so the selection is
        // always pruned of the filtered annotations.
        runOnMainThread { updateSelectionAfterRemoval(annotations) }
    }

    private fun updateSelectionAfterRemoval(annotationsToRemove: List<Annotation>) {
        // Example: selection [A, B, C], deleted [B] leaves [A, C] and sends selectionUpdated;
        // deleting all three exits the active mode instead.
        val newSelection = currentlySelectedAnnotations - annotationsToRemove.toSet()
        if (newSelection.isEmpty()) {
            exitActiveMode()
        } else {
            setSelectedAnnotations(newSelection)
        }
    }

    /**
     * An annotation is deletable only when it is unlocked and carries no instant comments.
     */
    private fun canDelete(annotation: Annotation): Boolean = !annotation.internal.hasInstantComments() && !annotation.isLocked
}

/*
 * Fans out annotation manager events to six separate listener sets: selection, deselection,
 * creation mode, creation-mode settings, editing mode and annotation updates. Each dispatch method
 * first asserts it is on the main thread and then calls every listener in the matching
 * ObservableSource. For updates, the class registers itself with the current document's annotation
 * provider only while the update set is non-empty. That registration is re-evaluated both when the
 * update set changes and when setDocument swaps documents. Provider callbacks are re-posted to the
 * main thread before they reach the update listeners.
 */
package com.pspdfkit.internal.views.document;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.specialMode.AnnotationEventDispatcher;
import com.pspdfkit.internal.utilities.ObservableSource;
import com.pspdfkit.internal.utilities.threading.ThreadingHelpersKt;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController;
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;

import java.util.Iterator;
import java.util.List;

public class AnnotationManagerDispatcher implements AnnotationEventDispatcher, AnnotationProvider.OnAnnotationUpdatedListener {
    @Nullable
    private PdfDocument document;
    private final ObservableSource<AnnotationManager.OnAnnotationSelectedListener> annotationSelectedListeners = new ObservableSource<>();
    private final ObservableSource<AnnotationManager.OnAnnotationDeselectedListener> annotationDeselectedListeners = new ObservableSource<>();
    private final ObservableSource<AnnotationManager.OnAnnotationCreationModeChangeListener> creationModeListeners = new ObservableSource<>();
    private final ObservableSource<AnnotationManager.OnAnnotationCreationModeSettingsChangeListener> creationModeSettingsListeners = new ObservableSource<>();
    private final ObservableSource<AnnotationManager.OnAnnotationEditingModeChangeListener> editingModeListeners = new ObservableSource<>();
    /**
     * Built with a change callback, so adding or removing an update listener re-evaluates whether
     * this dispatcher should stay registered with the document's annotation provider.
     */
    private final ObservableSource<AnnotationProvider.OnAnnotationUpdatedListener> annotationUpdatedListeners = new ObservableSource<>(this::onAnnotationUpdatedListenersChanged);

    /**
     * The source argument is ignored, because only one set is created with this callback.
     */
    private void onAnnotationUpdatedListenersChanged(ObservableSource source) {
        updateAnnotationProviderListener();
    }

    /**
     * Unlike the dispatch methods, this does not assert the main thread, and it leaves the
     * document field untouched, so later setDocument calls still behave normally.
     */
    @AnyThread
    public void clearListeners() {
        this.annotationUpdatedListeners.clear();
        this.creationModeListeners.clear();
        this.creationModeSettingsListeners.clear();
        this.editingModeListeners.clear();
        this.annotationSelectedListeners.clear();
        this.annotationDeselectedListeners.clear();
    }

    public void setDocument(@Nullable PdfDocument pdfDocument) {
        PdfDocument pdfDocument2 = this.document;
        // Detaches only when the document really changes; passing the current document again skips
        // the removal and just re-runs the registration check.
        if (pdfDocument2 != null && pdfDocument2 != pdfDocument) {
            pdfDocument2.getAnnotationProvider().removeOnAnnotationUpdatedListener(this);
        }
        this.document = pdfDocument;
        // With a null document the check returns at once, so after switching to null the
        // dispatcher is registered with no provider.
        updateAnnotationProviderListener();
    }

    /**
     * Called first by every dispatch method, so a listener set is never iterated from a background
     * thread through these entry points.
     */
    private void checkUiThread() {
        ThreadingHelpersKt.assertOnMainThread("Annotation listeners touched on non ui thread.");
    }

    /**
     * Keeps provider registration in step with the update set: for example, adding the first
     * update listener leads to addOnAnnotationUpdatedListener, and removing the last one leads to
     * removeOnAnnotationUpdatedListener. Without a document nothing is done, and the state is
     * fixed later by setDocument.
     */
    private void updateAnnotationProviderListener() {
        PdfDocument pdfDocument = this.document;
        if (pdfDocument == null) {
            return;
        }
        if (this.annotationUpdatedListeners.isEmpty()) {
            pdfDocument.getAnnotationProvider().removeOnAnnotationUpdatedListener(this);
        } else {
            pdfDocument.getAnnotationProvider().addOnAnnotationUpdatedListener(this);
        }
    }

    /**
     * The add and remove methods only change their set; only the update set has a side effect,
     * through its change callback.
     */
    @Override
    public void addOnAnnotationCreationModeChangeListener(@NonNull AnnotationManager.OnAnnotationCreationModeChangeListener onAnnotationCreationModeChangeListener) {
        this.creationModeListeners.add(onAnnotationCreationModeChangeListener);
    }

    @Override
    public void addOnAnnotationCreationModeSettingsChangeListener(@NonNull AnnotationManager.OnAnnotationCreationModeSettingsChangeListener onAnnotationCreationModeSettingsChangeListener) {
        this.creationModeSettingsListeners.add(onAnnotationCreationModeSettingsChangeListener);
    }

    @Override
    public void addOnAnnotationDeselectedListener(@NonNull AnnotationManager.OnAnnotationDeselectedListener onAnnotationDeselectedListener) {
        this.annotationDeselectedListeners.add(onAnnotationDeselectedListener);
    }

    @Override
    public void addOnAnnotationEditingModeChangeListener(@NonNull AnnotationManager.OnAnnotationEditingModeChangeListener onAnnotationEditingModeChangeListener) {
        this.editingModeListeners.add(onAnnotationEditingModeChangeListener);
    }

    @Override
    public void addOnAnnotationSelectedListener(@NonNull AnnotationManager.OnAnnotationSelectedListener onAnnotationSelectedListener) {
        this.annotationSelectedListeners.add(onAnnotationSelectedListener);
    }

    @Override
    public void addOnAnnotationUpdatedListener(@NonNull AnnotationProvider.OnAnnotationUpdatedListener onAnnotationUpdatedListener) {
        // This may register the dispatcher with the current document's annotation provider, via
        // the set's change callback.
        this.annotationUpdatedListeners.add(onAnnotationUpdatedListener);
    }

    /**
     * The notify methods are reached only through the provider callbacks at the end of the class,
     * which run them on the main thread.
     */
    private void notifyAnnotationCreated(@NonNull Annotation annotation) {
        Iterator<AnnotationProvider.OnAnnotationUpdatedListener> it = this.annotationUpdatedListeners.iterator();
        while (it.hasNext()) {
            it.next().onAnnotationCreated(annotation);
        }
    }

    private void notifyAnnotationRemoved(@NonNull Annotation annotation) {
        Iterator<AnnotationProvider.OnAnnotationUpdatedListener> it = this.annotationUpdatedListeners.iterator();
        while (it.hasNext()) {
            it.next().onAnnotationRemoved(annotation);
        }
    }

    private void notifyAnnotationUpdated(@NonNull Annotation annotation) {
        Iterator<AnnotationProvider.OnAnnotationUpdatedListener> it = this.annotationUpdatedListeners.iterator();
        while (it.hasNext()) {
            it.next().onAnnotationUpdated(annotation);
        }
    }

    /**
     * Forwards the int and both lists unchanged to each update listener.
     */
    private void notifyZOrderChanged(int i, @NonNull List<Annotation> list, @NonNull List<Annotation> list2) {
        Iterator<AnnotationProvider.OnAnnotationUpdatedListener> it = this.annotationUpdatedListeners.iterator();
        while (it.hasNext()) {
            it.next().onAnnotationZOrderChanged(i, list, list2);
        }
    }

    @Override
    public void removeOnAnnotationCreationModeChangeListener(@NonNull AnnotationManager.OnAnnotationCreationModeChangeListener onAnnotationCreationModeChangeListener) {
        this.creationModeListeners.remove(onAnnotationCreationModeChangeListener);
    }

    @Override
    public void removeOnAnnotationCreationModeSettingsChangeListener(@NonNull AnnotationManager.OnAnnotationCreationModeSettingsChangeListener onAnnotationCreationModeSettingsChangeListener) {
        this.creationModeSettingsListeners.remove(onAnnotationCreationModeSettingsChangeListener);
    }

    @Override
    public void removeOnAnnotationDeselectedListener(@NonNull AnnotationManager.OnAnnotationDeselectedListener onAnnotationDeselectedListener) {
        this.annotationDeselectedListeners.remove(onAnnotationDeselectedListener);
    }

    @Override
    public void removeOnAnnotationEditingModeChangeListener(@NonNull AnnotationManager.OnAnnotationEditingModeChangeListener onAnnotationEditingModeChangeListener) {
        this.editingModeListeners.remove(onAnnotationEditingModeChangeListener);
    }

    @Override
    public void removeOnAnnotationSelectedListener(@NonNull AnnotationManager.OnAnnotationSelectedListener onAnnotationSelectedListener) {
        this.annotationSelectedListeners.remove(onAnnotationSelectedListener);
    }

    @Override
    public void removeOnAnnotationUpdatedListener(@NonNull AnnotationProvider.OnAnnotationUpdatedListener onAnnotationUpdatedListener) {
        // Removing the last update listener lets the change callback detach the dispatcher from
        // the provider.
        this.annotationUpdatedListeners.remove(onAnnotationUpdatedListener);
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void dispatchAnnotationSelected(@NonNull Annotation annotation, boolean z) {
        checkUiThread();
        Iterator<AnnotationManager.OnAnnotationSelectedListener> it = this.annotationSelectedListeners.iterator();
        while (it.hasNext()) {
            it.next().onAnnotationSelected(annotation, z);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void dispatchAnnotationDeselected(@NonNull Annotation annotation, boolean z) {
        checkUiThread();
        Iterator<AnnotationManager.OnAnnotationDeselectedListener> it = this.annotationDeselectedListeners.iterator();
        while (it.hasNext()) {
            it.next().onAnnotationDeselected(annotation, z);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void dispatchChangeCreationMode(@NonNull AnnotationCreationController annotationCreationController) {
        checkUiThread();
        Iterator<AnnotationManager.OnAnnotationCreationModeChangeListener> it = this.creationModeListeners.iterator();
        while (it.hasNext()) {
            it.next().onChangeAnnotationCreationMode(annotationCreationController);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void dispatchChangeEditingMode(@NonNull AnnotationEditingController annotationEditingController) {
        checkUiThread();
        Iterator<AnnotationManager.OnAnnotationEditingModeChangeListener> it = this.editingModeListeners.iterator();
        while (it.hasNext()) {
            it.next().onChangeAnnotationEditingMode(annotationEditingController);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void dispatchCreationModeSettingsChange(@NonNull AnnotationCreationController annotationCreationController) {
        checkUiThread();
        Iterator<AnnotationManager.OnAnnotationCreationModeSettingsChangeListener> it = this.creationModeSettingsListeners.iterator();
        while (it.hasNext()) {
            it.next().onAnnotationCreationModeSettingsChange(annotationCreationController);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void dispatchEnterCreationMode(@NonNull AnnotationCreationController annotationCreationController) {
        checkUiThread();
        Iterator<AnnotationManager.OnAnnotationCreationModeChangeListener> it = this.creationModeListeners.iterator();
        while (it.hasNext()) {
            it.next().onEnterAnnotationCreationMode(annotationCreationController);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void dispatchEnterEditingMode(@NonNull AnnotationEditingController annotationEditingController) {
        checkUiThread();
        Iterator<AnnotationManager.OnAnnotationEditingModeChangeListener> it = this.editingModeListeners.iterator();
        while (it.hasNext()) {
            it.next().onEnterAnnotationEditingMode(annotationEditingController);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void dispatchExitCreationMode(@NonNull AnnotationCreationController annotationCreationController) {
        checkUiThread();
        Iterator<AnnotationManager.OnAnnotationCreationModeChangeListener> it = this.creationModeListeners.iterator();
        while (it.hasNext()) {
            it.next().onExitAnnotationCreationMode(annotationCreationController);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void dispatchExitEditingMode(@NonNull AnnotationEditingController annotationEditingController) {
        checkUiThread();
        Iterator<AnnotationManager.OnAnnotationEditingModeChangeListener> it = this.editingModeListeners.iterator();
        while (it.hasNext()) {
            it.next().onExitAnnotationEditingMode(annotationEditingController);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void dispatchSelectionFinished(@NonNull List<Annotation> list, boolean z) {
        checkUiThread();
        Iterator<AnnotationManager.OnAnnotationSelectedListener> it = this.annotationSelectedListeners.iterator();
        while (it.hasNext()) {
            it.next().onAnnotationSelectionFinished(list, z);
        }
    }

    /**
     * Acts as a veto: for example, with three listeners where the second returns false, the third
     * is never asked and the result is false. With no listeners the result is true.
     */
    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public boolean dispatchPrepareAnnotationSelection(@NonNull AnnotationSelectionController annotationSelectionController, @NonNull Annotation annotation, boolean z) {
        checkUiThread();
        Iterator<AnnotationManager.OnAnnotationSelectedListener> it = this.annotationSelectedListeners.iterator();
        while (it.hasNext()) {
            if (!it.next().onPrepareAnnotationSelection(annotationSelectionController, annotation, z)) {
                return false;
            }
        }
        return true;
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener
    public void onAnnotationCreated(@NonNull final Annotation annotation) {
        ThreadingHelpersKt.runOnMainThread(() -> notifyAnnotationCreated(annotation));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener
    public void onAnnotationRemoved(@NonNull final Annotation annotation) {
        ThreadingHelpersKt.runOnMainThread(() -> notifyAnnotationRemoved(annotation));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener
    public void onAnnotationUpdated(@NonNull final Annotation annotation) {
        ThreadingHelpersKt.runOnMainThread(() -> notifyAnnotationUpdated(annotation));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener
    public void onAnnotationZOrderChanged(final int i, @NonNull final List<Annotation> list, @NonNull final List<Annotation> list2) {
        ThreadingHelpersKt.runOnMainThread(() -> notifyZOrderChanged(i, list, list2));
    }
}

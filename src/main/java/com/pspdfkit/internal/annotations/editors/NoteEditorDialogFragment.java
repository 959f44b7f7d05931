/*
 * Note editor dialog that builds a NoteEditorPresenter over a model for the edited annotation and
 * binds it to a NoteEditorView. The presenter is created once an annotation and a context exist
 * and is bound whenever the view exists. In onStop the presenter is torn down and its state kept
 * in presenterState; onStart then builds and binds a fresh presenter with that state. The
 * presenter state also travels through the instance bundle, so a recreated dialog restores it when
 * its view is created. Annotations with Instant comments on an Instant provider use an Instant
 * model, and on destroy the annotation is released from an Instant provider.
 */
package com.pspdfkit.internal.annotations.editors;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.annotations.InternalAnnotationProvider;
import com.pspdfkit.internal.annotations.note.DefaultNoteEditorModel;
import com.pspdfkit.internal.annotations.note.NoteEditorPresenter;
import com.pspdfkit.internal.annotations.note.NoteEditorView;
import com.pspdfkit.internal.annotations.note.adapter.NoteEditorStateAdapter;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorModel;
import com.pspdfkit.internal.annotations.note.mvp.EditGuard;
import com.pspdfkit.internal.instant.annotations.InstantAnnotationProvider;
import com.pspdfkit.internal.instant.annotations.comments.InstantNoteEditorModel;
import com.pspdfkit.internal.utilities.ColorUtils;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class NoteEditorDialogFragment extends AnnotationEditorDialogFragment implements NoteEditorView.DismissViewListener, NoteEditorView.StatusBarColorCallback {

    /**
     * Bundle key for the presenter state written in onSaveInstanceState and read in onCreateView.
     */
    private static final String KEY_PRESENTER_STATE = "NoteEditorFragment.PresenterState";

    @Nullable
    private NoteEditorPresenter notePresenter;
    /**
     * Pending state for the next bind; set by releasePresenter or from the bundle, and cleared
     * once used.
     */
    @Nullable
    private EditGuard presenterState;
    @Nullable
    private NoteEditorView noteEditor;
    @Nullable
    private Annotation annotation;

    @Override
    public void onAnnotationSet(@NonNull Annotation annotation) {
        // Storing the annotation lets ensurePresenter build the model; a presenter is created only
        // when none exists, so a later, different annotation does not replace an existing one.
        this.annotation = annotation;
        ensurePresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching is another point at which the context may have become available.
        ensurePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        noteEditor = new NoteEditorView(getContext());
        noteEditor.setOnDismissViewListener(this);
        noteEditor.setStatusBarColorCallback(this);
        noteEditor.setFragmentManager(requireFragmentManager());

        if (savedInstanceState != null) {
            // Only the adapter type is accepted; any other parcelable leaves presenterState
            // unchanged.
            final Parcelable state = savedInstanceState.getParcelable(KEY_PRESENTER_STATE);
            if (state instanceof NoteEditorStateAdapter) {
                presenterState = (NoteEditorStateAdapter) state;
            }
        }

        return noteEditor;
    }

    @Override
    public void onDestroy() {
        final InternalAnnotationProvider annotationProvider = getDocument() != null ? getDocument().getAnnotationProvider() : null;
        // An Instant provider gets a release call for the annotation this editor held.
        if (annotationProvider instanceof InstantAnnotationProvider) {
            if (annotation != null) {
                ((InstantAnnotationProvider) annotationProvider).releaseAnnotation(annotation);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        hideKeyboard();

        // Prefer state already saved by releasePresenter; otherwise take it from a bound
        // presenter. State taken from a bound presenter is cleared once written, so it is not reused.
        if (presenterState == null && notePresenter != null && notePresenter.isAttached()) {
            presenterState = notePresenter.getState();
        }
        if (presenterState instanceof NoteEditorStateAdapter) {
            outState.putParcelable(KEY_PRESENTER_STATE, (NoteEditorStateAdapter) presenterState);
            if (notePresenter != null && notePresenter.isAttached()) {
                presenterState = null;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // After onStop the presenter is null, so bindPresenter does nothing and ensurePresenter
        // creates and binds a new one with the kept state; bindPresenter covers a presenter that
        // exists but is not yet bound, such as one created before the view.
        bindPresenter();
        ensurePresenter();
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePresenter();
    }

    private void ensurePresenter() {
        // Returns early when a presenter already exists or no annotation has arrived yet.
        if (notePresenter != null || annotation == null) {
            return;
        }

        // When no variant is explicitly selected you need a default one so we take the one from the annotation.
        AnnotationToolVariant variant = pdfFragment != null ? pdfFragment.getActiveAnnotationToolVariant() : null;
        if (variant == null) {
            variant = annotation.getInternal().getVariant();
        }

        final Context context = getContext();
        if (annotation == null || context == null) {
            return;
        }

        // A document must be set at this point, since getDocument is dereferenced without a check.
        final InternalAnnotationProvider annotationProvider = getDocument().getAnnotationProvider();
        NoteEditorModel model;

        // The Instant model is used only when the provider is Instant and the annotation has
        // Instant comments; every other case gets the default model with the tool variant, undo
        // handler and configuration.
        if (annotationProvider instanceof InstantAnnotationProvider && annotation.getInternal().hasInstantComments()) {
            model = new InstantNoteEditorModel(context, annotation, getPreferencesManager(), (InstantAnnotationProvider) annotationProvider);
        } else {
            model = new DefaultNoteEditorModel(context, annotation, variant, getConfiguration(),
                    getPreferencesManager(), annotationProvider, undoHandler, getConfigurationRegistry());
        }
        notePresenter = new NoteEditorPresenter(model);
        // Binding right away covers creation after the view already exists; without a view,
        // bindPresenter returns and a later onStart binds instead.
        bindPresenter();
    }

    private void bindPresenter() {
        // Binding needs a presenter that is not yet attached and a view that has been created.
        if (notePresenter == null || notePresenter.isAttached() || noteEditor == null) {
            return;
        }
        notePresenter.attach(noteEditor, presenterState);
        // The state is handed over once and then dropped, so it is not applied to a later bind.
        presenterState = null;
    }

    private void releasePresenter() {
        if (notePresenter == null || !notePresenter.isAttached()) {
            return;
        }
        // The state must be read before detach; the presenter is then discarded, so the next
        // onStart builds a new one.
        presenterState = notePresenter.getState();
        notePresenter.detach();
        notePresenter = null;
    }

    /**
     * Sets the color of the dialog's status bar.
     *
     * @param color int value of a status bar color
     */
    @Override
    public void setStatusBarColor(@ColorInt int color) {
        // Does nothing when no dialog exists.
        if (getDialog() != null) {
            ColorUtils.setStatusBarColor(getDialog().getWindow(), color);
        }
    }
}

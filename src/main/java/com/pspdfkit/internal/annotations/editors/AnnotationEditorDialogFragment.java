/*
 * Base dialog for editing a single annotation: it takes its registries, configuration and document
 * from a PdfFragment, keeps the edited annotation in a parcelable holder, and hands the loaded
 * annotation to subclasses through onAnnotationSet. The annotation is fetched asynchronously and
 * delivered on the main thread once both a holder and a document are present, which can happen
 * from setDocument or from onViewCreated after a state restore. The holder is saved in the
 * instance bundle, so a recreated dialog reloads the same annotation. The dialog is styled and
 * sized differently on tablets, closes on back, and reports to a dismiss listener.
 */
package com.pspdfkit.internal.annotations.editors;

import rxfunctions.ReactiveDefaults;
import rxoperators.SchedulerOperator;
import rxschedulers.MainThreadSchedulers;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pspdfkit.AppResources;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry;
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.annotations.AnnotationHolder;
import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.internal.undo.annotations.EditListener;
import com.pspdfkit.internal.utilities.DeviceUtils;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.core.j_2;

import java.util.List;

public abstract class AnnotationEditorDialogFragment extends DialogFragment implements AnnotationProvider.OnAnnotationUpdatedListener {

    /**
     * Set by initFromFragment and null until then, so the lifecycle methods here check it before
     * use.
     */
    @Nullable protected PdfFragment pdfFragment;
    @Nullable protected EditListener undoHandler;

    @Nullable private AnnotationConfigurationRegistry configurationRegistry;
    @Nullable private AnnotationPreferencesManager preferencesManager;
    @Nullable private EditorDismissListener dismissListener;
    @Nullable private InternalDocument document;
    @Nullable private PdfConfiguration configuration;

    /**
     * Holder of the edited annotation, written by setAnnotation or read back from the saved
     * bundle; loadAnnotation resolves it against the document.
     */
    @Nullable private AnnotationHolder currentAnnotation;

    /**
     * Reported to the dismiss listener when the dialog closes.
     */
    private boolean hasChanges = false;

    /**
     * True only between restoring a holder from the bundle and the next setAnnotation, which
     * forces that call to apply the annotation even when it matches the holder.
     */
    private boolean annotationRestored = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Tablets get a floating dialog without a title, phones a frameless full-screen panel;
        // setStyle must run before super.onCreateDialog builds the dialog.
        if (DeviceUtils.isTablet(getActivity())) {
            setStyle(DialogFragment.STYLE_NO_TITLE, AppResources.style.PSPDFKit_Dialog_Light);
        } else {
            setStyle(DialogFragment.STYLE_NO_FRAME, AppResources.style.PSPDFKit_Dialog_Light_Panel_FullScreen);
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Type 0 makes DialogKeyListener route key events back to onDialogKey of this class.
        dialog.setOnKeyListener(new DialogKeyListener(this, 0));
        return dialog;
    }

    /**
     * Consumes the back key by dismissing; every other key returns false, so the dialog handles it
     * as usual.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    /**
     * Static bridge that lets DialogKeyListener reach the private handler.
     */
    public static boolean dispatchDialogKey(AnnotationEditorDialogFragment fragment, DialogInterface dialog, int keyCode, KeyEvent event) {
        return fragment.onDialogKey(dialog, keyCode, event);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            // The listener runs after the framework's own dismissal handling in super.
            dismissListener.onEditorDismissed(this, hasChanges);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onViewCreated reads back.
        outState.putParcelable("annotation", currentAnnotation);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null && DeviceUtils.isTablet(getActivity())) {
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            // We size the window depending on the orientation.
            int newWidth, newHeight;
            // Portrait takes 85% of the width and 70% of the height, landscape 50% and 85%; a
            // 1200-by-1920 portrait screen gives a 1020-by-1344 window.
            if (height > width) {
                newWidth = (int)(width * 0.85);
                newHeight = (int)(height * 0.7);
            } else {
                newWidth = (int)(width * 0.5);
                newHeight = (int)(height * 0.85);
            }
            dialog.getWindow().setLayout(newWidth, newHeight);
        }
        if (pdfFragment != null) {
            // This registration is paired with the removal in onStop.
            pdfFragment.addOnAnnotationUpdatedListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (pdfFragment != null) {
            pdfFragment.removeOnAnnotationUpdatedListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            currentAnnotation = savedInstanceState.getParcelable("annotation");
            // The flag is set only when a holder actually came back, so setAnnotation applies the
            // reloaded annotation once.
            annotationRestored = currentAnnotation != null;
            // Loads only if a document is already set; otherwise setDocument triggers the load
            // later.
            loadAnnotation();
        }
    }

    public void attachToFragment(@NonNull PdfFragment fragment, @Nullable EditListener undoHandler) {
        initFromFragment(fragment, undoHandler);
        // Passes on the document that initFromFragment just captured, which starts the annotation
        // load as soon as a holder exists.
        setDocument(document);
    }

    public void initFromFragment(@NonNull PdfFragment fragment, @Nullable EditListener undoHandler) {
        this.pdfFragment = fragment;
        this.undoHandler = undoHandler;
        configurationRegistry = fragment.getAnnotationConfiguration();
        preferencesManager = fragment.getAnnotationPreferences();
        configuration = fragment.getConfiguration();
        if (fragment.getDocument() != null) {
            // The document is replaced only when the fragment has one; otherwise any earlier
            // document is kept.
            document = (InternalDocument) fragment.getDocument();
        }
        fragment.addOnAnnotationUpdatedListener(this);
    }

    /**
     * Needs both a holder and a document: the holder resolves the annotation asynchronously,
     * results are observed on the main thread, success goes to setAnnotation and failure is only
     * logged.
     */
    private void loadAnnotation() {
        if (currentAnnotation != null && document != null) {
            j_2 annotationSource = currentAnnotation.getAnnotationAsync(document);
            new SchedulerOperator(annotationSource, MainThreadSchedulers.mainThread(), 0)
                    .subscribe(this::setAnnotation, AnnotationEditorDialogFragment::restoreInstanceState, ReactiveDefaults.COMPLETE_ACTION);
        }
    }

    /**
     * Hook for subclasses, called whenever setAnnotation accepts a new or a restored annotation.
     */
    public void onAnnotationSet(@NonNull Annotation annotation) {}

    public final void setAnnotation(@NonNull Annotation annotation) {
        // The same annotation is not applied twice, so repeated loads do not reset the subclass;
        // a holder restored from the bundle is still applied once to the recreated views.
        if (annotationRestored || currentAnnotation == null || !currentAnnotation.isSameAnnotation(annotation)) {
            // Clearing the flag first means later loads of the same annotation are skipped.
            annotationRestored = false;
            currentAnnotation = new AnnotationHolder(annotation);
            onAnnotationSet(annotation);
        }
    }

    /**
     * Requires a holder to be present, since it is dereferenced without a check.
     */
    public final j_2 prepareAnnotation(@NonNull InternalDocument document) {
        return currentAnnotation.getAnnotationAsync(document);
    }

    @Nullable
    public AnnotationConfigurationRegistry getConfigurationRegistry() {
        return configurationRegistry;
    }

    public void setDismissListener(@Nullable EditorDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * The provider callbacks are empty here; subclasses override the ones they need.
     */
    @Override
    public void onAnnotationUpdated(@NonNull Annotation annotation) {}

    @Override
    public void onAnnotationRemoved(@NonNull Annotation annotation) {}

    @Override
    public void onAnnotationCreated(@NonNull Annotation annotation) {}

    @Override
    public void onAnnotationZOrderChanged(
        int firstChangedIndex,
        @NonNull List<Annotation> oldOrder,
        @NonNull List<Annotation> newOrder) {}

    /**
     * Setting the document retries the load, which covers a holder that was restored before any
     * document was known.
     */
    public final void setDocument(@NonNull InternalDocument document) {
        this.document = document;
        loadAnnotation();
    }

    @Nullable
    public PdfConfiguration getConfiguration() {
        return configuration;
    }

    @Nullable
    public InternalDocument getDocument() {
        return document;
    }

    @Nullable
    public AnnotationPreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    public void hideKeyboard() {
        Context context = getContext();
        Dialog dialog = getDialog();
        // Hides the keyboard only when a view in the dialog has focus, because that view's window
        // token is needed.
        if (context != null && dialog != null && dialog.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Listener for editor dismissals.
     */
    public interface EditorDismissListener {

        /**
         * Called when the annotation editor is dismissed.
         *
         * @param annotationEditorDialogFragment The editor that was dismissed.
         * @param hasChanges Flag indicating whether the edited annotation has had any changes or not.
         */
        void onEditorDismissed(@NonNull AnnotationEditorDialogFragment annotationEditorDialogFragment, boolean hasChanges);
    }

    /**
     * Error callback of loadAnnotation: it logs the failure, and onAnnotationSet is not called.
     */
    private static void restoreInstanceState(@NonNull Throwable t) {
        PdfLog.w("PSPDF.AnnotEditorFrag", t, "Could not restore annotation from instance state.");
    }
}

/*
 * Implements five callback interfaces, and each one casts the stored owner and argument to the
 * types its own static helper needs before forwarding them with the incoming value. Only
 * onDocumentView reads mode, which selects one of four PdfFragment methods. All other methods
 * ignore mode and always call the same helper. Each instance is therefore meaningful only through
 * the interface whose casts fit the objects passed to the constructor.
 */
package com.pspdfkit.ui;

import G1.N0_2;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.ActionSender;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.document.datastore.DataStoreEntry;
import com.pspdfkit.internal.utilities.CallbackHolder.OutlineConsumer;
import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewEvent;
import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewEventListener;
import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.ViewStateManager;
import com.pspdfkit.listeners.OnDocumentLongPressListener;

import java.util.List;

public final class PdfFragmentCallback
        implements
        DocumentViewListener,
        DocumentViewEventListener,
        D9.d_2,
        OutlineConsumer,
        G1.x_2 {

    /**
     * Cast to Action, PdfFragment, PdfOutlineView or PdfThumbnailBar depending on the method
     * invoked; the wrong object type throws ClassCastException at call time.
     */
    public final Object owner;
    // Selects which PdfFragment call onDocumentView makes.
    public final int mode;
    /**
     * Its expected type likewise varies by method and mode: ActionSender, Bundle, List, ViewState,
     * PdfDocument, DocumentOutlineProvider, FrameLayout.LayoutParams or
     * OnDocumentLongPressListener.
     */
    public final Object argument;

    public PdfFragmentCallback(int mode, Object owner, Object argument) {
        this.owner = owner;
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public void onDocumentView(@NonNull DocumentView documentView) {
        // Mode 0 treats owner as an Action. Modes 4 and 3 treat owner as a PdfFragment, with
        // argument as a Bundle or a List respectively. Any other mode, for example 1 or 2, casts
        // argument to ViewStateManager.ViewState and calls PdfFragment.M.
        switch (mode) {
            case ActionOnDocumentView:
                PdfFragment.b1((Action) owner, (ActionSender) argument, documentView);
                break;
            case AddNamedDestinationsOnDocumentView:
                PdfFragment.s((PdfFragment) owner, (Bundle) argument, documentView);
                break;
            case AddDocumentListenersOnDocumentView:
                PdfFragment.k0((PdfFragment) owner, (List) argument, documentView);
                break;
            default:
                PdfFragment.M((PdfFragment) owner, (ViewStateManager.ViewState) argument, documentView);
                break;
        }
    }

    @Override
    public Object apply(@Nullable Object dataStoreEntry) {
        // Returns PdfFragment.c1's result as is; a null dataStoreEntry is allowed by the
        // annotation and is passed through, and the cast does not fail on null.
        return PdfFragment.c1((PdfFragment) owner, (PdfDocument) argument, (DataStoreEntry) dataStoreEntry);
    }

    @Override
    public void accept(Object outlinePagerAdapter) {
        PdfOutlineView.n((PdfOutlineView) owner, (PdfOutlineView.DocumentOutlineProvider) argument, (PdfOutlineView.OutlinePagerAdapter) outlinePagerAdapter);
    }

    @Override
    public N0_2 B(View view, N0_2 insets) {
        // Returns the insets object produced by PdfThumbnailBar.d for this view, so the caller
        // receives whatever that helper builds from the incoming insets.
        return PdfThumbnailBar.d((PdfThumbnailBar) owner, (FrameLayout.LayoutParams) argument, view, insets);
    }

    @Override
    public void onDocumentViewEvent(@NonNull DocumentViewEvent event) {
        // Every DocumentViewEvent is forwarded regardless of mode, with argument treated as a
        // long-press listener.
        PdfFragment.e0((PdfFragment) owner, (OnDocumentLongPressListener) argument, event);
    }

    // Unique defined values for each mode; any other mode runs the default branch.
    private static final int ActionOnDocumentView = 0;
    /**
     * Modes 1 and 2 have no case, so they reach the default branch.
     */
    private static final int AddNamedDestinationsOnDocumentView = 4;
    private static final int AddDocumentListenersOnDocumentView = 3;
}

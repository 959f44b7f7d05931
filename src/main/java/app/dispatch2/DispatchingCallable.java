/*
 * Wraps seventeen no-argument operations behind Callable, so one class can stand in for many small
 * tasks. The constructor fixes a selector and a target, and call() switches on the selector, casts
 * the target to the type that branch needs and returns that branch's result. Selectors 0 to 15 map
 * to one call each. Every other value, negatives included, runs the default branch, which writes
 * marked metadata values to a store and returns null.
 */
package app.dispatch2;

import persist.DeleteContinuation;
import store.KeyValues;
import store.MetadataStore;
import writer.WriteBinding;

import android.content.Context;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.sound.AudioExtractor;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.checkpoint.PdfDocumentCheckpointer;
import com.pspdfkit.document.office.OfficeToPdfConverter;
import com.pspdfkit.internal.views.forms.g_2;
import com.pspdfkit.signatures.DigitalSignatureInfo;
import com.pspdfkit.signatures.DigitalSignatureValidator;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfReaderView;
import com.pspdfkit.ui.actionmenu.SharingMenu;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchingCallable implements Callable<Object> {
    public final int selector;
    /**
     * Sole input for whichever branch runs; its runtime type must match the cast in that branch or
     * call() throws ClassCastException.
     */
    public final Object target;

    public DispatchingCallable(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Branches that yield a primitive return it boxed, e.g. selector 0 gives a Boolean; the
     * IOException in the signature lets a checked IOException from a delegated call pass straight
     * to the caller.
     */
    @Override
    public final Object call() throws IOException {
        switch (selector) {
            case 0:
                return ((AtomicBoolean) target).get();
            case 1:
                return PdfDocumentCheckpointer.j(
                        (PdfDocumentCheckpointer) target);
            case 2:
                return OfficeToPdfConverter.b((OfficeToPdfConverter) target);
            case 3:
                return ((Annotation) target).getInReplyTo();
            case 4:
                return ((AudioExtractor) target).extractAudioTrack();
            case 5:
                return com.pspdfkit.internal.core.a_2.c((Context) target);
            case 6:
                return com.pspdfkit.internal.ui.fonts.a_2.e((com.pspdfkit.internal.ui.fonts.a_2) target);
            case 7:
                return com.pspdfkit.internal.ui.fonts.b_2.f((File) target);
            case 8:
                return com.pspdfkit.internal.views.forms.a_2.a(
                        (com.pspdfkit.internal.views.forms.a_2) target);
            case 9:
                return g_2.d((g_2) target);
            case 10:
                return com.pspdfkit.internal.views.page.subview.c_2.d(
                        (com.pspdfkit.internal.rendering.options.a_2) target);
            case 11:
                return DigitalSignatureValidator.a((DigitalSignatureInfo) target);
            case 12:
                return PdfFragment.d1((PdfDocument) target);
            case 13:
                return PdfReaderView.a((PdfReaderView) target);
            case 14:
                return SharingMenu.f((SharingMenu) target);
            case 15:
                return com.pspdfkit.internal.instant.annotations.comments.b_2.d(
                        (com.pspdfkit.internal.instant.annotations.comments.b_2) target);
            // Reached for any selector outside 0 to 15, so the target must then be a
            // DeleteContinuation.
            default:
                // Reset the reference, then copy and write out the values if they are marked
                KeyValues stateValues;
                AtomicMarkableReference<KeyValues> atomicState = ((DeleteContinuation) target).state;
                AtomicReference<?> result = ((DeleteContinuation) target).resultRef;
                // The result reference is cleared on every pass through this branch, whether or
                // not anything is written below.
                result.set(null);
                Map<String, String> result_obj;

                // Locking on the continuation makes the mark check, the snapshot and the mark
                // reset one step for any other code synchronized on the same object.
                synchronized (target) {
                    if (atomicState.isMarked()) {
                        stateValues = atomicState.getReference();
                        // The inner lock on the KeyValues guards the copy against updates from
                        // code that locks the same object.
                        synchronized (stateValues) {
                            // Copying into a new HashMap and wrapping it read-only gives the store
                            // a fixed snapshot; later edits to the live values do not change what
                            // is written.
                            result_obj = Collections.unmodifiableMap(new HashMap<>(stateValues.values));
                        }
                        // Clears only the mark and keeps the same KeyValues reference, so one
                        // marking leads to one write rather than a write on every call.
                        atomicState.set(atomicState.getReference(), false);
                    } else {
                        // An unmarked state leaves result_obj null, which skips the write below.
                        result_obj = null;
                    }
                }

                // The store write runs after both locks are released, so a slow write does not
                // hold up threads waiting on the continuation.
                if (result_obj != null) {
                    // The continuation's callback must be a WriteBinding whose store is a
                    // MetadataStore; the binding's id and the continuation's requestId go with the
                    // snapshot.
                    WriteBinding cb = (WriteBinding) ((DeleteContinuation) target).callback;
                    ((MetadataStore) cb.store).write(cb.id, result_obj, ((DeleteContinuation) target).requestId);
                }
                return null;
        }
    }
}

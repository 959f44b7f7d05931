/*
 * Composable content that draws one of two signature canvas screens from captured settings, and
 * the constructor used decides which one. The first constructor sets kind 0 and stores a canvas
 * view with options, so invoke calls ElectronicSignatureCanvasScreen. The second constructor sets
 * kind 1 and stores screen composables with an image source, so invoke calls signatureCanvasEntry.
 * Both branches share the same fields, some of them typed loosely, and invoke casts each field
 * back to the type its branch needs.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables;

import runtime.Composer;

import com.pspdfkit.internal.document.image.ImageSources;
import com.pspdfkit.internal.ui.dialog.signatures.DrawElectronicSignatureCanvasView;
import com.pspdfkit.internal.ui.dialog.signatures.ElectronicSignatureCanvas;
import com.pspdfkit.internal.ui.dialog.signatures.SignatureScreenComposables;
import com.pspdfkit.ui.signatures.ElectronicSignatureOptions;

import ui.Modifier;
import functions.BookmarkCallback;
import functions.ImageFileCreator;

public final class SignatureStateLambda implements functions.ComposableContent {
    public final int kind;
    /**
     * Declared as ElectronicSignatureCanvas so that it can hold either constructor's argument; the
     * kind 0 branch casts it to DrawElectronicSignatureCanvasView and the kind 1 branch casts it
     * to SignatureScreenComposables.
     */
    public final ElectronicSignatureCanvas controller;
    public final ElectronicSignatureCanvas.CanvasListener dialogCallbacks;
    /**
     * Held as Object because it holds ElectronicSignatureOptions for kind 0 and an ImageSource for
     * kind 1; each branch casts it back to its own type.
     */
    public final Object options;
    /**
     * Cast to kotlin Function0 in both branches, so the object passed in must also implement that
     * interface or invoke throws ClassCastException.
     */
    public final ImageFileCreator onDismiss;
    /**
     * Cast to kotlin Function1 in both branches, with the same requirement as onDismiss.
     */
    public final BookmarkCallback onResult;
    public final Modifier modifier;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean allowDrawing;
    public final boolean showSaveButton;
    public final boolean showClearButton;
    public final int widthDp;
    public final int heightDp;
    public final int spacing;

    public SignatureStateLambda(DrawElectronicSignatureCanvasView controller, boolean showHeader,
                                boolean showFooter, boolean allowDrawing, boolean showSaveButton,
                                boolean showClearButton, ElectronicSignatureCanvas.CanvasListener dialogCallbacks,
                                ElectronicSignatureOptions options, BookmarkCallback onResult, ImageFileCreator onDismiss,
                                Modifier modifier, int widthDp, int heightDp, int spacing) {
  // Kind is fixed at 0 here, which ties the instance to the canvas-view branch of invoke.
  this.kind = 0;
  this.controller = controller;
  this.showHeader = showHeader;
  this.showFooter = showFooter;
  this.allowDrawing = allowDrawing;
  this.showSaveButton = showSaveButton;
  this.showClearButton = showClearButton;
  this.dialogCallbacks = dialogCallbacks;
  this.options = options;
  this.onResult = onResult;
  this.onDismiss = onDismiss;
  this.modifier = modifier;
  this.widthDp = widthDp;
  this.heightDp = heightDp;
  this.spacing = spacing;
    }

    public SignatureStateLambda(SignatureScreenComposables controller,
                                ElectronicSignatureCanvas.CanvasListener canvasCallbacks, ImageSources.ImageSource
                                imageSource, ImageFileCreator onDismiss, boolean showHeader,
                                boolean showFooter, boolean allowDrawing, BookmarkCallback onSignature, boolean
                                showSaveButton, boolean showClearButton, Modifier modifier, int signatureWidthDp,
                                int signatureHeightDp, int buttonSpacingDp) {
        // Kind 1 sends invoke to its default branch, the one that calls signatureCanvasEntry.
        this.kind = 1;
        this.controller = controller;
        this.dialogCallbacks = canvasCallbacks;
        this.options = imageSource;
        this.onDismiss = onDismiss;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.allowDrawing = allowDrawing;
        this.onResult = onSignature;
        this.showSaveButton = showSaveButton;
        this.showClearButton = showClearButton;
        this.modifier = modifier;
        this.widthDp = signatureWidthDp;
        this.heightDp = signatureHeightDp;
        this.spacing = buttonSpacingDp;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        int kv = this.kind;
        Composer composer = (Composer) p;
        switch (kv) {
            case 0:
                {
                    int i = (Integer) p2;
                    // The arguments follow the first constructor's types; if a field held another
                    // type, the cast would fail at draw time.
                    ElectronicSignatureComposablesKt.ElectronicSignatureCanvasScreen((DrawElectronicSignatureCanvasView) this.controller, this.showHeader,
                        this.showFooter, this.allowDrawing, this.showSaveButton, this.showClearButton,
                        this.dialogCallbacks, (ElectronicSignatureOptions) this.options, (kotlin.jvm.functions.Function1) this.onResult,
                        (kotlin.jvm.functions.Function0) this.onDismiss, this.modifier);
                    // Unit is returned in both branches whatever the screen function does, so
                    // callers get no result from it.
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    int i = (Integer) p2;
                    // The order here differs from the other branch: the image source comes third,
                    // and the dismiss callback comes before the three display flags.
                    SignatureCanvasKt.signatureCanvasEntry((SignatureScreenComposables) this.controller,
                        this.dialogCallbacks, (ImageSources.ImageSource) this.options, (kotlin.jvm.functions.Function0) this.onDismiss,
                        this.showHeader, this.showFooter, this.allowDrawing, (kotlin.jvm.functions.Function1) this.onResult,
                        this.showSaveButton, this.showClearButton, this.modifier);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}

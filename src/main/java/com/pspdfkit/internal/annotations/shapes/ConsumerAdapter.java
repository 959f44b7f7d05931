/*
 * Adapts a single-argument consumer to one of two fixed calls. Construction stores the call kind
 * and up to three objects. When accept runs, it casts them and the accepted value to the types
 * that call needs.
 */
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.pspdfkit.forms.FormElement;
import com.pspdfkit.internal.views.forms.FormElementView;
import com.pspdfkit.internal.views.page.PageFormElementHandler;

import java.util.List;

import rxfunctions.Consumer;

/** Consumer that forwards the accepted value to the target selected by {@code kind}. */
public final class ConsumerAdapter implements Consumer {
    /**
     * 0 selects the shape cache's bitmap store; any other value selects the form element result
     * handler.
     */
    public final int kind;
    public final Object receiver;
    public final Object firstArgument;
    public final Object secondArgument;

    public ConsumerAdapter(int kind, Object receiver, Object firstArgument, Object secondArgument) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // ShapeRenderCache creates this adapter with kind 0, itself, the copied shape list
                // and the copied bounds. The accepted value is the rendered bitmap.
                ShapeRenderCache.storeBitmapSafely((ShapeRenderCache) this.receiver, (List) this.firstArgument, (Rect) this.secondArgument, (Bitmap) obj);
                return;
            default:
                PageFormElementHandler.onFormElementResult((PageFormElementHandler) this.receiver, (FormElement) this.firstArgument, (FormElementView) this.secondArgument, (Boolean) obj);
                return;
        }
    }
}

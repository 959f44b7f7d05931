/*
 * Routes RxJava emissions to static DrawableSubview handlers chosen by type: 0 passes a single
 * PdfDrawable to handleDrawable, and any other value passes an Android Pair to handleDrawablePair.
 */
package com.pspdfkit.internal.views.page.subview;

import android.util.Pair;

import com.pspdfkit.ui.drawable.PdfDrawable;

import io.reactivex.rxjava3.functions.Consumer;

public final class DrawableConsumer implements Consumer {
    public final int type;
    public final DrawableSubview drawableSubview;

    public DrawableConsumer(DrawableSubview drawableSubview, int i) {
        this.type = i;
        this.drawableSubview = drawableSubview;
    }

    @Override
    public final void accept(Object obj) {
        // The casts are unchecked, so a type value that does not match the emitted object fails
        // with ClassCastException when the value arrives.
        switch (this.type) {
            case 0:
                DrawableSubview.handleDrawable(this.drawableSubview, (PdfDrawable) obj);
                return;
            default:
                DrawableSubview.handleDrawablePair(this.drawableSubview, (Pair) obj);
                return;
        }
    }
}

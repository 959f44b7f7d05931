/*
 * Adapts one DrawableProviderManager to two callback interfaces. A change notification from an
 * ObservableSource is passed, with the source, to the static notifyProvidersChanged. A mapping
 * call casts its input to RxDefaultValue and returns the result of providersSnapshot.
 */
package com.pspdfkit.internal.views.drawables;

import com.pspdfkit.internal.utilities.ObservableSource;
import com.pspdfkit.internal.utilities.rx.RxDefaultValue;

import functions.MapperFunction;

// Forwards change notifications and mapping calls to the given provider manager.
public final class ViewCallbackAdapter implements ObservableSource.ObservableListener, MapperFunction {
    public final DrawableProviderManager target;

    public ViewCallbackAdapter(DrawableProviderManager drawableProviderManager) {
        this.target = drawableProviderManager;
    }

    @Override // com.pspdfkit.internal.utilities.ObservableSource.ObservableListener
    public void onChanged(ObservableSource observableSource) {
        DrawableProviderManager.notifyProvidersChanged(this.target, observableSource);
    }

    @Override // functions.MapperFunction
    public Object apply(Object obj) {
        // An input that is not an RxDefaultValue throws ClassCastException here.
        return DrawableProviderManager.providersSnapshot(this.target, (RxDefaultValue) obj);
    }
}

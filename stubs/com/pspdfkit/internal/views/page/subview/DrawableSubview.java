// Stands in for the SDK's drawable layer of a page view: the drawables that the page's drawable providers give, drawn over the page.
package com.pspdfkit.internal.views.page.subview;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import com.pspdfkit.ui.drawable.PdfDrawable;
import com.pspdfkit.ui.drawable.PdfDrawableProvider;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DrawableSubview {
    private final View view;
    /** Each provider's drawables for the page, in the order the providers answered. */
    private final Map<PdfDrawableProvider, List<? extends PdfDrawable>> drawables = new LinkedHashMap<>();

    public DrawableSubview(View view) {
        this.view = view;
    }

    /** A provider's answer for the page: the provider with its drawables. */
    public static Pair<PdfDrawableProvider, List<? extends PdfDrawable>> collectDrawables(PdfDrawableProvider provider, List<? extends PdfDrawable> pageDrawables) {
        return Pair.create(provider, pageDrawables);
    }

    /** A provider's drawables replace the ones it gave before; each calls back into the page view when it changes. */
    public static void handleDrawablePair(DrawableSubview subview, Pair<PdfDrawableProvider, List<? extends PdfDrawable>> pair) {
        List<? extends PdfDrawable> old = subview.drawables.put(pair.first, pair.second);
        if (old != null) {
            for (PdfDrawable drawable : old) drawable.setCallback(null);
        }
        for (PdfDrawable drawable : pair.second) drawable.setCallback(subview.view);
        subview.view.invalidate();
    }

    /** One drawable changed: the page view draws it again. */
    public static void handleDrawable(DrawableSubview subview, PdfDrawable drawable) {
        subview.view.invalidateDrawable(drawable);
    }

    private final List<PdfDrawableProvider> providers = new ArrayList<>();
    private com.pspdfkit.internal.views.page.PageLayout.PageState pageModel;

    public void setPageModel(com.pspdfkit.internal.views.page.PageLayout.PageState pageModel) {
        this.pageModel = pageModel;
        reset();
    }

    public void setProviders(List<PdfDrawableProvider> providers) {
        this.providers.clear();
        this.providers.addAll(providers);
        reset();
    }

    /** Asks each provider again for the page's drawables (none while no page is bound). */
    public void reset() {
        clear();
        if (pageModel == null) return;
        for (PdfDrawableProvider provider : providers) {
            if (provider.getFilteredPages().contains(pageModel.getPageIndex())) continue;
            handleDrawablePair(this, collectDrawables(provider,
                provider.getDrawablesForPage(view.getContext(), pageModel.getDocument(), pageModel.getPageIndex())));
        }
    }

    public void recycle() {
        pageModel = null;
        clear();
    }

    private void clear() {
        for (List<? extends PdfDrawable> list : drawables.values()) {
            for (PdfDrawable drawable : list) drawable.setCallback(null);
        }
        drawables.clear();
        view.invalidate();
    }

    /** Whether the drawable is one of this layer's. */
    public boolean ownsDrawable(Drawable drawable) {
        for (List<? extends PdfDrawable> list : drawables.values()) {
            if (list.contains(drawable)) return true;
        }
        return false;
    }

    public void draw(Canvas canvas) {
        for (List<? extends PdfDrawable> list : new ArrayList<>(drawables.values())) {
            for (PdfDrawable drawable : list) drawable.draw(canvas);
        }
    }
}

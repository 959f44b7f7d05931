// Stands in for the SDK's page-grid item: the page thumbnail with its label (page number or label) under it; a
// highlighted item is the current page.
package com.pspdfkit.internal.views.document.editor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stacks an ImageView above a TextView in a vertical layout; each setter goes straight to one of
 * them, and highlighting only sets the activated state.
 */
public class ThumbnailItemView extends LinearLayout {
    private final ImageView thumbnail;
    private final TextView label;

    public ThumbnailItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        thumbnail = new ImageView(context);
        thumbnail.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label = new TextView(context);
        addView(thumbnail);
        addView(label);
    }

    public View getThumbnailView() { return thumbnail; }

    public Drawable getThumbnailDrawable() { return thumbnail.getDrawable(); }

    public void setThumbnailDrawable(Drawable drawable) { thumbnail.setImageDrawable(drawable); }

    public void setItemLabelText(String text) { label.setText(text); }

    public void setItemLabelStyle(int styleRes) {
        if (styleRes != 0) label.setTextAppearance(styleRes);
    }

    public void setItemLabelBackground(int backgroundRes) { label.setBackgroundResource(backgroundRes); }

    public void setHighlighted(boolean highlighted) { setActivated(highlighted); }
}

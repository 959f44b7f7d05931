// Stands in for the SDK's style box details of the note editor: a row of note icons and a row of colours; a tapped
// icon becomes the note's icon (the presenter's title) and a tapped colour its colour.
package com.pspdfkit.internal.annotations.note.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pspdfkit.internal.annotations.note.adapter.viewholder.IndexedClickListener;
import com.pspdfkit.internal.annotations.note.mvp.NotePresenter;
import com.pspdfkit.internal.utilities.AnnotationPropertySupport;
import com.pspdfkit.internal.utilities.LocalizationUtils;

import java.util.List;

public class NoteEditorStyleBoxDetailsView extends LinearLayout {
    @Nullable private NotePresenter adapterCallbacks;
    @Nullable private String selectedIcon;
    private final LinearLayout icons;
    private final LinearLayout colors;

    public NoteEditorStyleBoxDetailsView(Context context) { this(context, null); }

    public NoteEditorStyleBoxDetailsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        icons = new LinearLayout(context);
        colors = new LinearLayout(context);
    }

    /** One view per icon name and per colour; each tap goes through an IndexedClickListener. */
    public void setStyleItems(List<String> iconNames, List<Integer> colorValues) {
        icons.removeAllViews();
        colors.removeAllViews();
        if (iconNames != null) {
            for (String iconName : iconNames) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(AnnotationPropertySupport.getIconResId(iconName));
                icon.setContentDescription(LocalizationUtils.getLocalizedString(getContext(), AnnotationPropertySupport.getIconTextResId(iconName)));
                icon.setTag(iconName);
                icon.setSelected(iconName.equals(selectedIcon));
                icon.setOnClickListener(new IndexedClickListener(1, this, iconName));
                icons.addView(icon);
            }
        }
        if (colorValues != null) {
            for (Integer color : colorValues) {
                View swatch = new View(getContext());
                swatch.setBackground(new ColorDrawable(color));
                swatch.setOnClickListener(new IndexedClickListener(2, this, color));
                colors.addView(swatch, new LayoutParams(48, 48));
            }
        }
        addView(icons);
        addView(colors);
    }

    public void setAdapterCallbacks(@Nullable NotePresenter adapterCallbacks) { this.adapterCallbacks = adapterCallbacks; }

    /** Marks the icon shown by the note. */
    public void setSelectedIconItem(@Nullable String iconName) {
        selectedIcon = iconName;
        for (int i = 0; i < icons.getChildCount(); i++) {
            View icon = icons.getChildAt(i);
            icon.setSelected(iconName != null && iconName.equals(icon.getTag()));
        }
    }

    public static void onIconClick(NoteEditorStyleBoxDetailsView view, String iconName, View clicked) {
        view.setSelectedIconItem(iconName);
        if (view.adapterCallbacks != null) view.adapterCallbacks.onTitleChanged(iconName);
    }

    public static void onColorClick(NoteEditorStyleBoxDetailsView view, Integer color, View clicked) {
        if (view.adapterCallbacks != null) view.adapterCallbacks.onColorSelected(color);
    }
}

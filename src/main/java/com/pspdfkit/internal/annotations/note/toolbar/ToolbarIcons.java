/*
 * Resolves the undo, redo and delete toolbar icons once from the theme and holds them for
 * NoteEditingToolbar, with a bundled default for any icon the theme leaves unset.
 */
package com.pspdfkit.internal.annotations.note.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.pspdfkit.R;
import com.pspdfkit.internal.utilities.ViewUtils;

class ToolbarIcons {

    @NonNull
    private final Drawable deleteIcon;

    @NonNull
    private final Drawable redoIcon;

    @NonNull
    private final Drawable undoIcon;

        public ToolbarIcons(@NonNull Context context) {
            // With a null attribute set and 0 as the default style resource, values come only from
            // the style the theme names in the style attribute.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(null, R.styleable.pspdf__AnnotationEditingToolbarIcons, R.attr.pspdf__annotationEditingToolbarIconsStyle, 0);
            int undoResId = attributes.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__undoIcon, R.drawable.pspdf__ic_undo);
            int redoResId = attributes.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__redoIcon, R.drawable.pspdf__ic_redo);
            int deleteResId = attributes.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__deleteIcon, R.drawable.pspdf__ic_delete);
            // Recycled once all three resource ids are read; the ids are plain ints, so the
            // drawables can still be loaded afterwards.
            attributes.recycle();
            // All three icons are tinted with -1, the same value NoteEditingToolbar applies to its
            // navigation icon.
            this.undoIcon = ViewUtils.getTintedDrawable(context, undoResId, -1);
            this.redoIcon = ViewUtils.getTintedDrawable(context, redoResId, -1);
            this.deleteIcon = ViewUtils.getTintedDrawable(context, deleteResId, -1);
        }

    @NonNull
    public Drawable getDeleteIcon() {
        return this.deleteIcon;
    }

    @NonNull
    public Drawable getRedoIcon() {
        return this.redoIcon;
    }

    @NonNull
    public Drawable getUndoIcon() {
        return this.undoIcon;
    }
}

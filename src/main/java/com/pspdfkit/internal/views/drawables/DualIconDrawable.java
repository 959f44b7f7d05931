/*
 * Combines up to two icons, loaded from resource ids, into one drawable. Each icon is kept only if
 * its show flag is set and the resource loads. With one icon, that icon fills the bounds. With
 * both, the left icon sits top-left at its intrinsic size and the right icon is drawn over it at
 * half size in the bottom-right corner. The reported intrinsic size grows by a quarter of the
 * right icon's size. Tint and color filters go to each present icon, while the container's own
 * alpha is ignored and dimming is done per icon through the enabled setters.
 */
package com.pspdfkit.internal.views.drawables;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import resources.ResourceDrawables;

public class DualIconDrawable extends Drawable {
    private Drawable leftDrawable;
    private Drawable rightDrawable;

    public DualIconDrawable(Context context, boolean showLeft, boolean showRight, int leftResId, int rightResId) {
        Drawable rightIcon;
        Drawable leftIcon;
        // mutate() gives the icon its own state, so the alpha and tint changes made here do not
        // spread to other drawables built from the same resource.
        if (showLeft && (leftIcon = ResourceDrawables.getDrawable(context, leftResId)) != null) {
            this.leftDrawable = leftIcon.mutate();
        }
        if (showRight && (rightIcon = ResourceDrawables.getDrawable(context, rightResId)) != null) {
            this.rightDrawable = rightIcon.mutate();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        // The left icon is drawn first, so when both exist, the right icon paints over the
        // overlapping bottom-right corner.
        Drawable drawable = this.leftDrawable;
        if (drawable != null) {
            drawable.draw(canvas);
        }
        Drawable drawable2 = this.rightDrawable;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        Drawable drawable = this.leftDrawable;
        if (drawable != null) {
            int intrinsicHeight = drawable.getIntrinsicHeight();
            Drawable drawable2 = this.rightDrawable;
            // Example: a 24px left icon and a 24px right icon give 24 + 24/4 = 30, using integer
            // division.
            return intrinsicHeight + (drawable2 != null ? drawable2.getIntrinsicHeight() / 4 : 0);
        }
        Drawable drawable3 = this.rightDrawable;
        if (drawable3 != null) {
            return drawable3.getIntrinsicHeight();
        }
        // With neither icon present, the base Drawable reports -1, meaning no intrinsic size.
        return super.getIntrinsicHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        Drawable drawable = this.leftDrawable;
        if (drawable != null) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            Drawable drawable2 = this.rightDrawable;
            return intrinsicWidth + (drawable2 != null ? drawable2.getIntrinsicWidth() / 4 : 0);
        }
        Drawable drawable3 = this.rightDrawable;
        if (drawable3 != null) {
            return drawable3.getIntrinsicWidth();
        }
        return super.getIntrinsicWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the icons may have transparent pixels and the
        // disabled ones are half transparent.
        return -3;
    }

    public void setLeftEnabled(boolean enabled) {
        Drawable drawable = this.leftDrawable;
        if (drawable != null) {
            // 128 draws a disabled icon at about half opacity. When the left icon is absent,
            // nothing happens and no redraw is requested.
            drawable.setAlpha(enabled ? 255 : 128);
            invalidateSelf();
        }
    }

    public void setRightEnabled(boolean enabled) {
        Drawable drawable = this.rightDrawable;
        if (drawable != null) {
            drawable.setAlpha(enabled ? 255 : 128);
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        Drawable drawable = this.leftDrawable;
        // When only one icon exists, it is stretched to the full bounds passed in.
        if (drawable == null || this.rightDrawable == null) {
            if (drawable != null) {
                drawable.setBounds(left, top, right, bottom);
                return;
            } else {
                Drawable drawable2 = this.rightDrawable;
                if (drawable2 != null) {
                    drawable2.setBounds(left, top, right, bottom);
                    return;
                }
                return;
            }
        }
        // With both icons, the left one sits top-left at its intrinsic size and the right one
        // is drawn at half size in the bottom-right corner.
        drawable.setBounds(left, top, drawable.getIntrinsicWidth() + left, this.leftDrawable.getIntrinsicHeight() + top);
        // The right icon uses its intrinsic size, not the given bounds, for its size. Example: a
        // 24x24 icon with right = 100 and bottom = 100 gets (88, 88, 100, 100).
        this.rightDrawable.setBounds(right - (this.rightDrawable.getIntrinsicWidth() / 2), bottom - (this.rightDrawable.getIntrinsicHeight() / 2), right, bottom);
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        Drawable drawable = this.leftDrawable;
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
        Drawable drawable2 = this.rightDrawable;
        if (drawable2 != null) {
            drawable2.setColorFilter(colorFilter);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void setTint(int tintColor) {
        Drawable drawable = this.leftDrawable;
        if (drawable != null) {
            drawable.setTint(tintColor);
        }
        Drawable drawable2 = this.rightDrawable;
        if (drawable2 != null) {
            drawable2.setTint(tintColor);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void setTintList(ColorStateList colorStateList) {
        Drawable drawable = this.leftDrawable;
        if (drawable != null) {
            drawable.setTintList(colorStateList);
        }
        Drawable drawable2 = this.rightDrawable;
        if (drawable2 != null) {
            drawable2.setTintList(colorStateList);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void setTintMode(PorterDuff.Mode mode) {
        Drawable drawable = this.leftDrawable;
        if (drawable != null) {
            drawable.setTintMode(mode);
        }
        Drawable drawable2 = this.rightDrawable;
        if (drawable2 != null) {
            drawable2.setTintMode(mode);
        }
    }
}

package com.pspdfkit.internal.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.pspdfkit.R;
import v1.ColorResolver;

public class ThemeUtils {

    /**
     * Retrieve the actual data associated with an attribute. It also works with attributes
     * which indicate resources. In such a case the resource identifier itself is returned,
     * but not the associated value.<br>
     * If you want to access the values associated with an attribute which points to a resource
     * use the method which takes the style and the defaultResId.
     * @param context The context of the current view.
     * @param attr The identifier of the attribute
     * @return Returns the value for the given attribute.
     */
    public static int getThemeAttributeData(@NonNull Context context, @AttrRes int attr) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(attr, tv, true);
        return tv.data;
    }

    /**
     * Retrieve the attribute associated with a resource on the XML layout. If no resource
     * could be found return the defaultResId passed in.
     *
     * @param attr The identifier of the attribute
     * @param defaultResId The default resource Id to return if no specified attribute
     *                     could be found
     * @return Returns the value for the given attribute.
     */
    public static int getThemeResourceId(@NonNull Context context, @AttrRes int attr, @LayoutRes int defaultResId) {
        // The TypedArray must be recycled after reading, which is why the value is copied out
        // first.
        TypedArray attrsArray = context.getTheme().obtainStyledAttributes(new int[]{attr});
        int resourceId = attrsArray.getResourceId(0, defaultResId);
        attrsArray.recycle();
        return resourceId;
    }

    /**
     * Retrieve the actual data associated with an attribute. If the attribute can't be resolved
     * in the current theme, the color of the given default color resource is returned instead.
     *
     * @param context The context of the current view
     * @param attr The identifier of the attribute.
     * @param defaultColorResId The color resource used if the attribute could not be resolved.
     * @return Returns the value for the given attribute.
     */
    public static int getThemeAttributeData(@NonNull Context context, @AttrRes int attr, @ColorRes int defaultColorResId) {
        TypedValue typedValue = new TypedValue();
        // resolveAttribute returns false when the theme lacks the attribute, so the default color
        // is used instead.
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue.data;
        } else {
            return ColorResolver.resolveColor(context, defaultColorResId);
        }
    }

    public static int getBackgroundColor(@NonNull Context context) {
        // Falls back to white when the theme defines no colorBackground.
        return getThemeAttributeData(context, android.R.attr.colorBackground, R.color.pspdf__color_white);
    }

}

// Stand-in for the SDK's context helpers: what a view's context (or a context it wraps) provides.
package com.pspdfkit.internal.utilities;

import android.content.Context;
import android.content.ContextWrapper;

import com.pspdfkit.internal.ui.AnnotationDelegate;

public final class ContextUtils {
    private ContextUtils() {}

    /** The context, or the first context it wraps, that is an annotation delegate; null when none is. */
    public static AnnotationDelegate getAnnotationDelegate(Context context) {
        while (context != null) {
            if (context instanceof AnnotationDelegate) return (AnnotationDelegate) context;
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}

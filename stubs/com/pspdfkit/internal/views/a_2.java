// Stands in for the SDK's document view holder (R8 name a_2); c_2 hears that the document view is there.
package com.pspdfkit.internal.views;

import com.pspdfkit.internal.views.document.DocumentView;

public final class a_2 {
    public interface c_2 {
        void a(DocumentView view);
    }
}

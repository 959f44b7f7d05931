// Stands in for the SDK's activity search helper (R8 name b_2): keeps the search view once it is ready.
package com.pspdfkit.internal.ui.activity;

import com.pspdfkit.ui.search.PdfSearchView;
import com.pspdfkit.ui.search.PdfSearchViewLazy;

public class b_2 {
    public PdfSearchView searchView;

    public static void a(b_2 helper, PdfSearchViewLazy lazy, PdfSearchView view) {
        helper.searchView = view;
    }
}

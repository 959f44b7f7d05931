// Stand-in for the SDK's page binding entry of the document info: its value is the binding's name.
package com.pspdfkit.internal.ui.documentinfo;

import android.content.Context;
import com.pspdfkit.R;
import com.pspdfkit.document.PageBinding;
import com.pspdfkit.internal.utilities.LocalizationUtils;

/**
 * An editable page-binding entry; getLabelValue gives the binding's localized name, or the unknown
 * string for anything other than the left or right edge.
 */
public class PageBindingItem extends DocumentInfoItem {
    private PageBinding pageBinding;

    public PageBindingItem(Context context, PageBinding pageBinding) {
        super(DocumentInfoItemType.PAGE_BINDING, LocalizationUtils.getLocalizedString(context, R.string.pspdf__page_binding), null, true);
        this.pageBinding = pageBinding;
    }

    public PageBinding getPageBinding() { return pageBinding; }

    public void setPageBinding(PageBinding pageBinding) { this.pageBinding = pageBinding; }

    @Override
    public String getLabelValue(Context context) {
        switch (pageBinding) {
            case LEFT_EDGE: return LocalizationUtils.getLocalizedString(context, R.string.pspdf__page_binding_left_edge);
            case RIGHT_EDGE: return LocalizationUtils.getLocalizedString(context, R.string.pspdf__page_binding_right_edge);
            default: return LocalizationUtils.getLocalizedString(context, R.string.pspdf__page_binding_unknown);
        }
    }
}

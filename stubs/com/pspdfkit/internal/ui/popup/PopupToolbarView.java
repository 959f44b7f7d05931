// Stands in for the SDK's popup toolbar view: the row of a popup toolbar's items; a tapped item goes to the toolbar's
// item listener.
package com.pspdfkit.internal.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.pspdfkit.ui.PopupToolbar;
import com.pspdfkit.ui.toolbar.popup.PopupToolbarMenuItem;

public class PopupToolbarView extends LinearLayout {
    private final PopupToolbar.OnPopupToolbarItemClickedListener listener;

    public PopupToolbarView(Context context, PopupToolbar.OnPopupToolbarItemClickedListener listener) {
        super(context);
        this.listener = listener;
    }

    public static void onMenuItemClick(PopupToolbarView view, PopupToolbarMenuItem item, View clicked) {
        view.listener.onItemClicked(item);
    }
}

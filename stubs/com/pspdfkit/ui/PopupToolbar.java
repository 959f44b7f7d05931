// Stands in for the SDK's popup toolbar: a dark row of its menu items laid over the viewer above a point of a page; a tapped
// item goes to the click listener.
package com.pspdfkit.ui;

import android.graphics.Matrix;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pspdfkit.ui.toolbar.popup.PopupToolbarMenuItem;
import java.util.ArrayList;
import java.util.List;

public class PopupToolbar {
    public interface OnPopupToolbarItemClickedListener {
        boolean onItemClicked(PopupToolbarMenuItem item);
    }

    protected final PdfFragment pdfFragment;
    private List<PopupToolbarMenuItem> menuItems = new ArrayList<>();
    private OnPopupToolbarItemClickedListener listener;
    private LinearLayout view;
    private int pageIndex = -1;
    private float x;
    private float y;
    private float belowY;

    public PopupToolbar(PdfFragment pdfFragment) { this.pdfFragment = pdfFragment; }

    public void setMenuItems(List<PopupToolbarMenuItem> menuItems) { this.menuItems = new ArrayList<>(menuItems); }

    public void setOnPopupToolbarItemClickedListener(OnPopupToolbarItemClickedListener listener) { this.listener = listener; }

    /** Shows the items above the page point (PDF coordinates), or at it where there is no room above. */
    public void show(int pageIndex, float x, float y) { show(pageIndex, x, y, y); }

    /** Shows the items above the page point (PDF coordinates), or where there is no room above, below the point at belowY. */
    protected void show(int pageIndex, float x, float y, float belowY) {
        dismiss();
        this.pageIndex = pageIndex;
        this.x = x;
        this.y = y;
        this.belowY = belowY;
        com.pspdfkit.internal.ui.popup.PopupToolbarView toolbarView = new com.pspdfkit.internal.ui.popup.PopupToolbarView(
            pdfFragment.requireContext(), clicked -> listener != null && listener.onItemClicked(clicked));
        view = toolbarView;
        view.setBackgroundColor(0xE0303030);
        for (PopupToolbarMenuItem item : menuItems) {
            TextView button = new TextView(pdfFragment.requireContext());
            button.setId(item.getId());
            button.setText(item.getTitle());
            button.setTextColor(android.graphics.Color.WHITE);
            button.setPadding(16, 12, 16, 12);
            button.setOnClickListener(new com.pspdfkit.internal.annotations.note.adapter.viewholder.IndexedClickListener(8, toolbarView, item));
            view.addView(button);
        }
        com.pspdfkit.internal.views.document.DocumentView documentView = pdfFragment.getDocumentView();
        com.pspdfkit.internal.views.page.PageView page = documentView.getPageView(pageIndex);
        float[] point = {x, y, x, belowY};
        page.getPdfToViewTransformation(new Matrix()).mapPoints(point);
        // The page as it is shown: the document view's place in the fragment's view, less its scroll.
        float left = documentView.getLeft() + page.getLeft() - documentView.getScrollX();
        float pageTop = documentView.getTop() + page.getTop() - documentView.getScrollY();
        // Centred on the point and kept inside the view.
        view.measure(0, 0);
        int width = ((ViewGroup) pdfFragment.getView()).getWidth();
        view.setX(Math.max(0, Math.min(left + point[0] - view.getMeasuredWidth() / 2f, width - view.getMeasuredWidth())));
        // Above the point, so that it leaves what it acts on in sight, unless there is no room above.
        float top = pageTop + point[1] - view.getMeasuredHeight();
        view.setY(top < 0 ? pageTop + point[3] : top);
        ((ViewGroup) pdfFragment.getView()).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows the toolbar again where it was last shown. */
    public void showAgain() {
        if (pageIndex >= 0) show(pageIndex, x, y, belowY);
    }

    public void dismiss() {
        if (view != null) ((ViewGroup) pdfFragment.getView()).removeView(view);
        view = null;
    }

}

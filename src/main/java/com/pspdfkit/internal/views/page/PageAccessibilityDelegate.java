/*
 * Exposes one document page to accessibility services. It reports the page as scrollable when the
 * document has more than one page and offers forward and backward scroll actions from the current
 * page. It also adds the page's text to populated events. The offered actions are carried out by
 * moving the DocumentView one page, with the same bounds checks that decided whether each action
 * was offered.
 */
package com.pspdfkit.internal.views.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.utils.PdfLog;

import java.util.concurrent.locks.Lock;

public class PageAccessibilityDelegate extends AccessibilityDelegateCompat {
    private final DocumentView documentView;
    private final InternalDocument textProvider;
    /**
     * Fixed page whose text goes into events; the page count and current page are instead read
     * live from documentView on each call.
     */
    private final int pageIndex;

    public PageAccessibilityDelegate(DocumentView documentView, InternalDocument document,
            int pageIndex) {
        this.documentView = documentView;
        this.textProvider = document;
        this.pageIndex = pageIndex;
    }

    private int getPageCount() {
        return documentView.getPageCount();
    }

    private int getCurrentPage() {
        return documentView.getPage();
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(PageView.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        nodeInfo.setClassName(DocumentView.class.getName());
        nodeInfo.setScrollable(getPageCount() > 1);
        // Forward needs a current page in 0..count-2; with 5 pages, page 3 offers it but page 4
        // does not, and a negative page offers neither action.
        if (getCurrentPage() >= 0 && getCurrentPage() < getPageCount() - 1) {
            nodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }
        // Backward needs a page in 1..count-1, so page 0 never offers it.
        if (getCurrentPage() > 0 && getCurrentPage() < getPageCount()) {
            nodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);
        PdfLog.d("PSPDF.PVAccessibilityDel", "[POPULATE] %s", event.toString());

        // The page text is only added when the document lock is free right now.
        Lock lock = textProvider.getLock();
        // tryLock returns at once, so this callback never waits on another thread; the finally
        // block releases the lock even if getPageText throws.
        if (!lock.tryLock()) {
            return;
        }
        try {
            String pageText = textProvider.getPageText(pageIndex);
            // Null or empty text is skipped so no blank entry is added to the event.
            if (!TextUtils.isEmpty(pageText)) {
                event.getText().add(pageText);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // An action the superclass already handled ends here, so the page checks below apply only
        // to actions it left unhandled.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }

        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
                // These are the same bounds used when offering the action; returning false reports
                // it as not performed.
                if (getCurrentPage() < 0 || getCurrentPage() >= getPageCount() - 1) {
                    return false;
                }
                documentView.goToNextPage(true);
                return true;

            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                if (getCurrentPage() <= 0 || getCurrentPage() >= getPageCount()) {
                    return false;
                }
                documentView.goToPreviousPage(true);
                return true;

            default:
                return false;
        }
    }
}

// Stand-in for the SDK's viewer UI fragment hub: creates the viewer fragment for its arguments and
// is that fragment's document listener; a toolbar item opens its panel (the outline view) over the document.
package com.pspdfkit.ui;

import android.content.Context;
import android.net.Uri;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import com.pspdfkit.R;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.listeners.DocumentListener;

public class PdfUiFragment implements DocumentListener, PdfUi {
    /** The document and configuration the fragment shows. */
    public static final class Arguments {
        public final Uri uri;
        public final PdfActivityConfiguration configuration;

        public Arguments(Uri uri, PdfActivityConfiguration configuration) {
            this.uri = uri;
            this.configuration = configuration;
        }
    }

    /** Holds the callback told when the UI enters or leaves immersive mode. */
    public static final class Implementation {
        private ImmersiveModeCallback immersiveModeCallback;

        public void setImmersiveModeCallback(ImmersiveModeCallback callback) { immersiveModeCallback = callback; }
    }

    private final Implementation implementation = new Implementation();
    private Arguments arguments;
    private PdfFragment pdfFragment;

    public void setArguments(Arguments arguments) { this.arguments = arguments; }

    public Arguments getArguments() { return arguments; }

    public Implementation getImplementation() { return implementation; }

    private FrameLayout container;
    private PdfOutlineView outlineView;

    /** Makes the viewer fragment and returns its view, under which the panels open. */
    public View onCreateView(Context context) {
        pdfFragment = new PdfFragment(context, arguments.configuration, this);
        pdfFragment.load(arguments.uri);
        container = new FrameLayout(context);
        container.addView(pdfFragment.getView());
        return container;
    }

    /** Opens the panel of a toolbar item over the document, or closes it when it is open. */
    public void toggleView(int itemId) {
        if (itemId != R.id.pspdf__menu_option_outline || pdfFragment == null || pdfFragment.getDocument() == null) return;
        if (outlineView == null) {
            outlineView = new PdfOutlineView(container.getContext());
            outlineView.setBackgroundColor(Color.WHITE);
            outlineView.setOnBookmarkTapped(bookmark -> {
                // A bookmark takes the viewer to its page and closes the panel.
                setPageIndex(bookmark.pageIndex);
                outlineView.setVisibility(View.GONE);
                return kotlin.Unit.INSTANCE;
            });
            outlineView.setOnOutlineElementTapped(element -> {
                // An outline element with a go-to action takes the viewer to its page and closes the panel.
                if (element.getAction() instanceof com.pspdfkit.annotations.actions.GoToAction) {
                    setPageIndex(((com.pspdfkit.annotations.actions.GoToAction) element.getAction()).getPageIndex());
                    outlineView.setVisibility(View.GONE);
                }
                return kotlin.Unit.INSTANCE;
            });
            container.addView(outlineView);
        } else if (outlineView.getVisibility() == View.VISIBLE) {
            outlineView.setVisibility(View.GONE);
            return;
        }
        PdfActivityConfiguration configuration = arguments.configuration;
        outlineView.setBookmarkEditingEnabled(configuration.isBookmarkEditingEnabled());
        outlineView.setDocument(pdfFragment.getDocument(), pdfFragment.getConfiguration());
        outlineView.setPageIndex(pdfFragment.getPageIndex());
        outlineView.setVisibility(View.VISIBLE);
    }

    public PdfFragment getPdfFragment() { return pdfFragment; }

    public PdfFragment requirePdfFragment() {
        if (pdfFragment == null) throw new IllegalStateException("The viewer fragment is not created yet.");
        return pdfFragment;
    }

    private Runnable onMenuInvalidated;
    private OnOverflowMenuExpandedListener onOverflowMenuExpanded;

    /** Told when the overflow menu opens or closes. */
    public interface OnOverflowMenuExpandedListener {
        void onOverflowMenuExpanded(boolean expanded);
    }

    /** Told each time the toolbar menu is built again; a menu already built for the loaded document counts. */
    public void setOnMenuInvalidatedListener(Runnable listener) {
        onMenuInvalidated = listener;
        if (listener != null && pdfFragment != null && pdfFragment.getDocument() != null) listener.run();
    }

    public void setOnOverflowMenuExpandedListener(OnOverflowMenuExpandedListener listener) { onOverflowMenuExpanded = listener; }

    public void setPageIndex(int pageIndex) {
        requirePdfFragment().setPageIndex(pageIndex);
    }
}

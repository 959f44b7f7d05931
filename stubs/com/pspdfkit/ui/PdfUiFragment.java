// Stand-in for the SDK's viewer UI fragment hub: creates the viewer fragment for its arguments and
// is that fragment's document listener; the static thumbnail bar under the document goes to a tapped page; a toolbar
// item opens its panel (the outline view) over the document; its document coordinator shows the document set last; past the licence gate it hands redaction to the redaction processor
// fragment.
package com.pspdfkit.ui;

import android.content.Context;
import android.net.Uri;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.pspdfkit.R;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;

public class PdfUiFragment extends androidx.fragment.app.Fragment implements DocumentListener, PdfUi {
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

    public Implementation getImplementation() { return implementation; }

    private FrameLayout container;
    private PdfOutlineView outlineView;

    /** Makes the viewer fragment and returns its view, with the static thumbnail bar under the document; the panels
     * open over both. */
    public View onCreateView(Context context) {
        pdfFragment = new PdfFragment(context, arguments.configuration, this);
        PdfStaticThumbnailBar thumbnailBar = new PdfStaticThumbnailBar(context);
        // The bar shows each document the fragment loads; a tapped thumbnail takes the viewer to its page.
        thumbnailBar.setOnPageChangedListener((bar, pageIndex) -> setPageIndex(pageIndex));
        pdfFragment.addDocumentListener(new DocumentListener() {
            @Override
            public void onDocumentLoaded(PdfDocument document) { thumbnailBar.setDocument(document); }
        });
        pdfFragment.load(arguments.uri);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(pdfFragment.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        column.addView(thumbnailBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(context);
        container.addView(column);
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

    @Override
    public void setPageIndex(int pageIndex) {
        requirePdfFragment().setPageIndex(pageIndex);
    }

    @Override
    public int getPageIndex() { return requirePdfFragment().getPageIndex(); }

    private final java.util.List<DocumentDescriptor> documents = new java.util.ArrayList<>();

    private final DocumentCoordinator documentCoordinator = new DocumentCoordinator() {
        @Override
        public boolean addDocument(DocumentDescriptor documentDescriptor) { return documents.add(documentDescriptor); }

        @Override
        public boolean setVisibleDocument(DocumentDescriptor documentDescriptor) {
            if (!documents.contains(documentDescriptor)) return false;
            requirePdfFragment().setCustomPdfSource(documentDescriptor.getDocumentSource());
            return true;
        }

        @Override
        public boolean setDocument(DocumentDescriptor documentDescriptor) {
            documents.clear();
            documents.add(documentDescriptor);
            return setVisibleDocument(documentDescriptor);
        }
    };

    @Override
    public DocumentCoordinator getDocumentCoordinator() { return documentCoordinator; }

    /** Writes a copy of the document with its redactions burned in to the target and shows it, when the licence allows. */
    public boolean saveRedactedCopy(Uri targetUri) {
        if (!com.pspdfkit.internal.FeatureFlags.getFeatures().isFeatureSupported(com.pspdfkit.internal.jni.NativeLicenseFeatures.REDACTION)) return false;
        startRedaction(targetUri);
        return true;
    }

    /** Past the licence gate: the redaction processor fragment does the work in this fragment's activity. */
    void startRedaction(Uri targetUri) {
        com.pspdfkit.internal.ui.redaction.RedactionProcessorFragment.Companion.start((androidx.appcompat.app.AppCompatActivity) requireActivity(),
                (com.pspdfkit.internal.model.InternalDocument) requirePdfFragment().getDocument(), targetUri);
    }
}

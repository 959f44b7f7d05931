// Stand-in for the SDK's viewer UI fragment hub: creates the viewer fragment for its arguments and
// is that fragment's document listener; its document coordinator shows the document set last; past the licence gate it
// hands redaction to the redaction processor fragment.
package com.pspdfkit.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.listeners.DocumentListener;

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

    /** Makes the viewer fragment and returns its view. */
    public View onCreateView(Context context) {
        pdfFragment = new PdfFragment(context, arguments.configuration, this);
        pdfFragment.load(arguments.uri);
        return pdfFragment.getView();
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

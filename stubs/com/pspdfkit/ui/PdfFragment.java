// Stand-in for the SDK's viewer fragment hub: opens the document, shows it in the document view
// hub, reports document and page events to its listener and keeps the last viewed page.
package com.pspdfkit.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.PdfDocumentLoader;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.listeners.scrolling.DocumentScrollListener;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;
import java.util.ArrayList;
import java.util.List;

public class PdfFragment implements LifecycleOwner {
    private static final String LAST_PAGES = "last_viewed_pages";

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final AnnotationConfigurationRegistry annotationConfiguration = new AnnotationConfigurationRegistry();
    private final List<AnnotationManager.OnAnnotationSelectedListener> selectedListeners = new ArrayList<>();
    private final List<AnnotationManager.OnAnnotationDeselectedListener> deselectedListeners = new ArrayList<>();
    private final List<DocumentScrollListener> scrollListeners = new ArrayList<>();
    private final Context context;
    private final PdfActivityConfiguration configuration;
    private final DocumentListener listener;
    private final FrameLayout view;
    private PdfDocument document;
    private DocumentView documentView;
    private com.pspdfkit.configuration.PdfConfiguration viewConfiguration;

    public PdfFragment(Context context, PdfActivityConfiguration configuration, DocumentListener listener) {
        this.context = context;
        this.configuration = configuration;
        this.listener = listener;
        this.view = new FrameLayout(context);
        this.viewConfiguration = configuration.getConfiguration();
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    /** Opens the document and shows it; the listener hears that it loaded or failed. */
    public void load(Uri uri) {
        try {
            document = PdfDocumentLoader.openDocument(context, uri);
        } catch (Exception e) {
            listener.onDocumentLoadFailed(e);
            return;
        }
        showDocument(startPage());
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        listener.onDocumentLoaded(document);
        listener.onPageChanged(document, documentView.getCurrentPage());
    }

    private void showDocument(int pageIndex) {
        if (documentView != null) view.removeView(documentView);
        documentView = new DocumentView(context, document, viewConfiguration, pageIndex, this::onPageChanged);
        view.addView(documentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** The viewer's settings changed: the document is shown again with them, on the page shown now. */
    public void applyViewSettings(com.pspdfkit.configuration.page.PageScrollDirection scrollDirection,
                                  com.pspdfkit.configuration.page.PageScrollMode scrollMode,
                                  com.pspdfkit.configuration.page.PageLayoutMode layoutMode, boolean invertColors) {
        viewConfiguration = viewConfiguration.toBuilder().scrollDirection(scrollDirection).scrollMode(scrollMode)
            .layoutMode(layoutMode).invertColors(invertColors).build();
        if (documentView != null) showDocument(documentView.getCurrentPage());
    }

    private SharedPreferences lastPages() {
        return context.getSharedPreferences(LAST_PAGES, Context.MODE_PRIVATE);
    }

    /** The configured page, or the page last viewed when the configuration asks to restore it. */
    private int startPage() {
        if (configuration.isRestoreLastViewedPage()) {
            return lastPages().getInt(document.getUid(), configuration.getPage());
        }
        return configuration.getPage();
    }

    private void onPageChanged(int pageIndex) {
        lastPages().edit().putInt(document.getUid(), pageIndex).apply();
        listener.onPageChanged(document, pageIndex);
    }

    /** Whether the content editing block is on the page. */
    public static boolean E0(com.pspdfkit.internal.contentediting.f_2 block, Integer pageIndex) { return block.pageIndex == pageIndex; }

    /** Whether the text selection is on the page. */
    public static boolean X(com.pspdfkit.datastructures.TextSelection selection, Integer pageIndex) { return selection.pageIndex == pageIndex; }

    /** Shows the page of the form element in the document view. */
    public static void n0(com.pspdfkit.forms.FormElement element, DocumentView view) { view.setScrolledPage(element.pageIndex); }

    @Override
    public Lifecycle getLifecycle() { return lifecycle; }

    public View getView() { return view; }

    public PdfDocument getDocument() { return document; }

    public DocumentView getDocumentView() { return documentView; }

    public PdfActivityConfiguration getConfiguration() { return configuration; }

    public int getPageIndex() { return documentView == null ? -1 : documentView.getCurrentPage(); }

    public void setPageIndex(int pageIndex) {
        if (documentView != null) documentView.setPageIndex(pageIndex, false);
    }

    public AnnotationConfigurationRegistry getAnnotationConfiguration() { return annotationConfiguration; }

    /** Annotation editing is not part of this viewer: nothing is added. */
    public void addAnnotationToPage(Annotation annotation, boolean selectImmediately) {}

    public void addOnAnnotationSelectedListener(AnnotationManager.OnAnnotationSelectedListener l) { selectedListeners.add(l); }

    public void addOnAnnotationDeselectedListener(AnnotationManager.OnAnnotationDeselectedListener l) { deselectedListeners.add(l); }

    public void addDocumentScrollListener(DocumentScrollListener l) { scrollListeners.add(l); }

    private final List<java.util.function.Consumer<Annotation>> annotationChangeListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addAnnotationChangeListener(java.util.function.Consumer<Annotation> listener) { annotationChangeListeners.add(listener); }

    /** Tells the listeners given to it that an annotation's properties changed. */
    public void notifyAnnotationHasChanged(Annotation annotation) {
        for (java.util.function.Consumer<Annotation> listener : annotationChangeListeners) listener.accept(annotation);
    }
}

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
import com.pspdfkit.internal.views.DocumentViewCallbacks;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.listeners.scrolling.DocumentScrollListener;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's PdfFragment, which is an androidx Fragment made through its newInstance
 * factory, this stub is a plain object built with a context. Its view is a FrameLayout created in
 * the constructor, not by a fragment view lifecycle.
 */
public class PdfFragment implements LifecycleOwner, com.pspdfkit.internal.views.document.AnnotationModeController, com.pspdfkit.ui.drawable.PdfDrawableManager {
    private static final String LAST_PAGES = "last_viewed_pages";

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final AnnotationConfigurationRegistry annotationConfiguration;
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
        this.annotationConfiguration = new AnnotationConfigurationRegistry(context);
        this.configuration = configuration;
        this.listener = listener;
        this.view = new FrameLayout(context);
        this.viewConfiguration = configuration.getConfiguration();
        // The lifecycle follows the document, not a host activity. It is CREATED here and RESUMED
        // once a document is shown, and nothing in this stub moves it any further.
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    /** Opens the document and shows it; the listener hears that it loaded or failed. */
    public void load(Uri uri) { load(uri, null); }

    private Uri documentUri;
    private PdfPasswordView passwordView;

    private void load(Uri uri, String password) {
        documentUri = uri;
        PdfDocument opened = null;
        Throwable error = null;
        try {
            // The document is opened on the calling thread, which blocks until it has been read.
            // The SDK's fragment loads its document in the background.
            opened = PdfDocumentLoader.openDocument(context, new com.pspdfkit.document.DocumentSource(uri, password));
        } catch (Exception e) {
            error = e;
        }
        new PdfFragmentDelegate(this, 0).onDocumentLoaded(opened, error);
    }

    /** The load callbacks' body: a password-protected document asks for its password, another failure goes to the
     * listener, an opened document is shown. */
    static void g0(PdfFragment fragment, PdfDocument document, Throwable error) {
        if (error instanceof org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException) {
            fragment.showPasswordView();
            return;
        }
        if (error != null) {
            fragment.listener.onDocumentLoadFailed(error);
            return;
        }
        if (fragment.passwordView != null) fragment.view.removeView(fragment.passwordView);
        fragment.passwordView = null;
        fragment.document = document;
        fragment.showDocument(fragment.startPage());
        fragment.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        fragment.listener.onDocumentLoaded(document);
        for (DocumentListener documentListener : fragment.documentListeners) documentListener.onDocumentLoaded(document);
        fragment.listener.onPageChanged(document, fragment.documentView.getCurrentPage());
    }

    /** An image document's load: its document is shown like a PDF's. */
    static void F(PdfFragment fragment, com.pspdfkit.document.ImageDocument imageDocument, Throwable error) {
        g0(fragment, error == null ? imageDocument.getDocument() : null, error);
    }

    /** Over the viewer, the password field; a second wrong password empties it. */
    private void showPasswordView() {
        if (passwordView != null) {
            passwordView.showPasswordError();
            return;
        }
        passwordView = new PdfPasswordView(context);
        passwordView.setOnPasswordSubmitListener(new PdfFragmentDelegate(this, 0));
        view.addView(passwordView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /** The password view's submit: the document is opened again with the password. */
    static void z0(PdfFragment fragment, PdfPasswordView passwordView, String password) {
        fragment.load(fragment.documentUri, password);
    }

    private void showDocument(int pageIndex) {
        if (documentView != null) view.removeView(documentView);
        documentView = new DocumentView(context, document, viewConfiguration, pageIndex, this::onPageChanged,
            (subview, annotation, event, pagePoint, viewPoint) -> onAnnotationClick(annotation));
        com.pspdfkit.internal.views.document.AnnotationManagerDispatcher events = getAnnotationEvents();
        events.setDocument(document);
        documentView.setAnnotationEventDispatcher(events);
        documentView.setParentView(this);
        annotationEditorController = new com.pspdfkit.internal.views.document.DocumentAnnotationEditorController(documentView, this, this::recordEdit);
        // An editor can only have been left on screen over an activity that holds fragments.
        if (context instanceof androidx.fragment.app.FragmentActivity) annotationEditorController.restoreEditorFromState();
        // Below what is shown over the document (the settings).
        view.addView(documentView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        new PdfFragmentDelegate(this, 0).onDocumentView(documentView);
        List<DocumentViewCallbacks.DocumentViewListener> waiting = new ArrayList<>(pendingViewActions);
        pendingViewActions.clear();
        for (DocumentViewCallbacks.DocumentViewListener action : waiting) action.onDocumentView(documentView);
    }

    private final List<DocumentViewCallbacks.DocumentViewListener> pendingViewActions = new ArrayList<>();

    /** The annotation editors of the document shown (the mode handlers show them through it). */
    private com.pspdfkit.internal.views.document.DocumentAnnotationEditorController annotationEditorController;

    private void showAnnotationEditor(Annotation annotation, boolean now) {
        annotationEditorController.showAnnotationEditor(annotation, now);
    }

    /** Runs the action on the document view now, or once the document is shown. */
    private void executeWhenDocumentViewIsReady(DocumentViewCallbacks.DocumentViewListener action) {
        if (documentView != null) action.onDocumentView(documentView);
        else pendingViewActions.add(action);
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
        return (Integer) new PdfFragmentCallback(1, this, document).apply(new com.pspdfkit.internal.document.datastore.DataStoreEntry(lastPages(), document.getUid()));
    }

    /** The start page's body: read from the document's data store entry when the configuration restores the last viewed page. */
    static Object c1(PdfFragment fragment, PdfDocument document, com.pspdfkit.internal.document.datastore.DataStoreEntry entry) {
        if (fragment.configuration.isRestoreLastViewedPage() && entry != null) {
            return entry.getLastViewedPage(fragment.configuration.getPage());
        }
        return fragment.configuration.getPage();
    }

    private void onPageChanged(int pageIndex) {
        new com.pspdfkit.internal.document.datastore.DataStoreEntry(lastPages(), document.getUid()).putLastViewedPage(pageIndex);
        listener.onPageChanged(document, pageIndex);
        for (DocumentListener documentListener : documentListeners) documentListener.onPageChanged(document, pageIndex);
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

    /** Whether pages are rendered at their full laid-out resolution: the page views render each page at its view's size. */
    public boolean isHighResolutionEnabled() { return true; }

    public com.pspdfkit.configuration.PdfConfiguration getConfiguration() { return viewConfiguration; }

    public Context requireContext() { return context; }

    /** The activity the fragment shows in: its context when that is one. */
    public android.app.Activity getActivity() { return context instanceof android.app.Activity ? (android.app.Activity) context : null; }

    public int getPageIndex() { return documentView == null ? -1 : documentView.getCurrentPage(); }

    /** The page's zoom as its page manager lays it out; 1 before the view is laid out. */
    public float getZoomScale(int pageIndex) {
        com.pspdfkit.internal.views.document.manager.ViewStateManager manager = documentView == null ? null : documentView.getPageManager();
        return manager == null ? 1f : manager.getPageScale(pageIndex);
    }

    private final com.pspdfkit.projection.PdfViewProjection viewProjection = (pageIndex, matrix) -> {
        android.graphics.Matrix result = matrix == null ? new android.graphics.Matrix() : matrix;
        if (documentView != null && documentView.getPageManager() != null) documentView.getPageToViewMatrix(pageIndex, result);
        else result.reset();
        return result;
    };

    /** Maps page coordinates to the document view's; the identity before the view is laid out. */
    public com.pspdfkit.projection.PdfViewProjection getViewProjection() { return viewProjection; }

    public void setPageIndex(int pageIndex) {
        if (!onMainThread(() -> setPageIndex(pageIndex))) return;
        if (documentView != null) documentView.setPageIndex(pageIndex, false);
    }

    public AnnotationConfigurationRegistry getAnnotationConfiguration() { return annotationConfiguration; }

    private final com.pspdfkit.contentediting.ContentEditingFillColorConfiguration contentEditingConfiguration = new com.pspdfkit.contentediting.ContentEditingFillColorConfiguration();

    public com.pspdfkit.contentediting.ContentEditingFillColorConfiguration getContentEditingConfiguration() { return contentEditingConfiguration; }

    /** Stores the annotation in the document's annotation store (drawn on the page's next rendering); a free text
     * selected at once opens in its page's editor. */
    public void addAnnotationToPage(Annotation annotation, boolean selectImmediately) {
        document.getAnnotationProvider().addAnnotationToPage(annotation);
        // Only a free text annotation is acted on when selectImmediately is set. Other annotations
        // are stored but left unselected, unlike the SDK, which selects any annotation added this
        // way.
        if (selectImmediately && annotation instanceof com.pspdfkit.annotations.FreeTextAnnotation) {
            documentView.getPageView(annotation.getPageIndex()).getPageEditor().editFreeText((com.pspdfkit.annotations.FreeTextAnnotation) annotation);
        }
    }

    private final List<DocumentListener> documentListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Listeners that hear loads and page changes besides the fragment's own listener. */
    public void addDocumentListener(DocumentListener documentListener) { documentListeners.add(documentListener); }

    public void removeDocumentListener(DocumentListener documentListener) { documentListeners.remove(documentListener); }

    public void addOnAnnotationSelectedListener(AnnotationManager.OnAnnotationSelectedListener l) { executeWhenDocumentViewIsReady(new AnnotationSelectedCallback(l, 1)); }

    public void removeOnAnnotationSelectedListener(AnnotationManager.OnAnnotationSelectedListener l) { executeWhenDocumentViewIsReady(new AnnotationSelectedCallback(l, 0)); }

    public void addOnAnnotationDeselectedListener(AnnotationManager.OnAnnotationDeselectedListener l) { getAnnotationEvents().addOnAnnotationDeselectedListener(l); }

    public void addOnAnnotationEditingModeChangeListener(AnnotationManager.OnAnnotationEditingModeChangeListener l) { executeWhenDocumentViewIsReady(new AnnotationEditingModeCallback(l, 1)); }

    public void removeOnAnnotationEditingModeChangeListener(AnnotationManager.OnAnnotationEditingModeChangeListener l) { executeWhenDocumentViewIsReady(new AnnotationEditingModeCallback(l, 0)); }

    public void addOnAnnotationUpdatedListener(com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener l) { executeWhenDocumentViewIsReady(new AnnotationUpdatedCallback(l, 1)); }

    public void removeOnAnnotationUpdatedListener(com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener l) { executeWhenDocumentViewIsReady(new AnnotationUpdatedCallback(l, 0)); }

    public void addOnTextSelectionModeChangeListener(com.pspdfkit.ui.special_mode.manager.TextSelectionManager.OnTextSelectionModeChangeListener l) { executeWhenDocumentViewIsReady(new TextSelectionModeCallback(l, 1)); }

    public void removeOnTextSelectionModeChangeListener(com.pspdfkit.ui.special_mode.manager.TextSelectionManager.OnTextSelectionModeChangeListener l) { executeWhenDocumentViewIsReady(new TextSelectionModeCallback(l, 0)); }

    public void addOnTextSelectionChangeListener(com.pspdfkit.ui.special_mode.manager.TextSelectionManager.OnTextSelectionChangeListener l) { executeWhenDocumentViewIsReady(new TextSelectionChangeCallback(l, 1)); }

    public void removeOnTextSelectionChangeListener(com.pspdfkit.ui.special_mode.manager.TextSelectionManager.OnTextSelectionChangeListener l) { executeWhenDocumentViewIsReady(new TextSelectionChangeCallback(l, 0)); }

    /** The callbacks' bodies: each adds its listener to, or removes it from, the view's text selection listeners or annotation events. */
    static void B0(com.pspdfkit.ui.special_mode.manager.TextSelectionManager.OnTextSelectionModeChangeListener l, DocumentView v) { v.textSelectionListeners.addOnTextSelectionModeChangeListener(l); }

    static void Q(com.pspdfkit.ui.special_mode.manager.TextSelectionManager.OnTextSelectionModeChangeListener l, DocumentView v) { v.textSelectionListeners.removeOnTextSelectionModeChangeListener(l); }

    static void U0(com.pspdfkit.ui.special_mode.manager.TextSelectionManager.OnTextSelectionChangeListener l, DocumentView v) { v.textSelectionListeners.addOnTextSelectionChangeListener(l); }

    static void l1(com.pspdfkit.ui.special_mode.manager.TextSelectionManager.OnTextSelectionChangeListener l, DocumentView v) { v.textSelectionListeners.removeOnTextSelectionChangeListener(l); }

    static void w(AnnotationManager.OnAnnotationSelectedListener l, DocumentView v) { v.getAnnotationEventDispatcher().addOnAnnotationSelectedListener(l); }

    static void n1(AnnotationManager.OnAnnotationSelectedListener l, DocumentView v) { v.getAnnotationEventDispatcher().removeOnAnnotationSelectedListener(l); }

    static void i0(AnnotationManager.OnAnnotationEditingModeChangeListener l, DocumentView v) { v.getAnnotationEventDispatcher().addOnAnnotationEditingModeChangeListener(l); }

    static void K0(AnnotationManager.OnAnnotationEditingModeChangeListener l, DocumentView v) { v.getAnnotationEventDispatcher().removeOnAnnotationEditingModeChangeListener(l); }

    static void G0(com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener l, DocumentView v) { v.getAnnotationEventDispatcher().addOnAnnotationUpdatedListener(l); }

    static void f0(com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener l, DocumentView v) { v.getAnnotationEventDispatcher().removeOnAnnotationUpdatedListener(l); }

    public void addDocumentActionListener(com.pspdfkit.document.DocumentActionListener l) { executeWhenDocumentViewIsReady(new DocumentActionCallback(l, 0)); }

    public void removeDocumentActionListener(com.pspdfkit.document.DocumentActionListener l) { executeWhenDocumentViewIsReady(new DocumentActionCallback(l, 1)); }

    public void addOnFormElementSelectedListener(com.pspdfkit.ui.special_mode.manager.FormManager.OnFormElementSelectedListener l) { executeWhenDocumentViewIsReady(new FormElementSelectedCallback(l, 0)); }

    public void removeOnFormElementSelectedListener(com.pspdfkit.ui.special_mode.manager.FormManager.OnFormElementSelectedListener l) { executeWhenDocumentViewIsReady(new FormElementSelectedCallback(l, 1)); }

    public void addOnFormElementDeselectedListener(com.pspdfkit.ui.special_mode.manager.FormManager.OnFormElementDeselectedListener l) { executeWhenDocumentViewIsReady(new FormElementDeselectedCallback(l, 1)); }

    public void removeOnFormElementDeselectedListener(com.pspdfkit.ui.special_mode.manager.FormManager.OnFormElementDeselectedListener l) { executeWhenDocumentViewIsReady(new FormElementDeselectedCallback(l, 0)); }

    public void addOnFormElementUpdatedListener(com.pspdfkit.ui.special_mode.manager.FormManager.OnFormElementUpdatedListener l) { executeWhenDocumentViewIsReady(new FormElementUpdatedCallback(l, 1)); }

    public void removeOnFormElementUpdatedListener(com.pspdfkit.ui.special_mode.manager.FormManager.OnFormElementUpdatedListener l) { executeWhenDocumentViewIsReady(new FormElementUpdatedCallback(l, 0)); }

    public void addOnFormElementViewUpdatedListener(com.pspdfkit.ui.special_mode.manager.FormManager.OnFormElementViewUpdatedListener l) { executeWhenDocumentViewIsReady(new FormElementViewUpdatedCallback(l, 0)); }

    public void removeOnFormElementViewUpdatedListener(com.pspdfkit.ui.special_mode.manager.FormManager.OnFormElementViewUpdatedListener l) { executeWhenDocumentViewIsReady(new FormElementViewUpdatedCallback(l, 1)); }

    public void addOnFormElementEditingModeChangeListener(com.pspdfkit.ui.special_mode.manager.FormManager.OnFormElementEditingModeChangeListener l) { executeWhenDocumentViewIsReady(new FormElementEditingModeCallback(l, 1)); }

    public void removeOnFormElementEditingModeChangeListener(com.pspdfkit.ui.special_mode.manager.FormManager.OnFormElementEditingModeChangeListener l) { executeWhenDocumentViewIsReady(new FormElementEditingModeCallback(l, 0)); }

    public void addOnAnnotationViewsListener(com.pspdfkit.ui.annotations.AnnotationViewsListener l) { executeWhenDocumentViewIsReady(new AnnotationViewsCallback(l, 1)); }

    public void removeOnAnnotationViewsListener(com.pspdfkit.ui.annotations.AnnotationViewsListener l) { executeWhenDocumentViewIsReady(new AnnotationViewsCallback(l, 0)); }

    public void addOnContentEditingContentChangeListener(com.pspdfkit.ui.special_mode.manager.ContentEditingManager.OnContentEditingContentChangeListener l) { executeWhenDocumentViewIsReady(new ContentEditingChangeCallback(l, 1)); }

    public void removeOnContentEditingContentChangeListener(com.pspdfkit.ui.special_mode.manager.ContentEditingManager.OnContentEditingContentChangeListener l) { executeWhenDocumentViewIsReady(new ContentEditingChangeCallback(l, 0)); }

    /** The callbacks' bodies for the document action, form, annotation views and content-editing listeners: each adds its listener to, or removes it from, the view's set. */
    static void a1(com.pspdfkit.document.DocumentActionListener l, DocumentView v) { v.documentActionListeners.add(l); }

    static void Q0(com.pspdfkit.document.DocumentActionListener l, DocumentView v) { v.documentActionListeners.remove(l); }

    static void J(Object l, DocumentView v) { v.formListeners.add(l); }

    static void l0(Object l, DocumentView v) { v.formListeners.remove(l); }

    static void h1(Object l, DocumentView v) { v.formListeners.add(l); }

    static void V(Object l, DocumentView v) { v.formListeners.remove(l); }

    static void e1(Object l, DocumentView v) { v.formListeners.add(l); }

    static void s0(Object l, DocumentView v) { v.formListeners.remove(l); }

    static void H0(Object l, DocumentView v) { v.formListeners.add(l); }

    static void C0(Object l, DocumentView v) { v.formListeners.remove(l); }

    static void u(Object l, DocumentView v) { v.formListeners.add(l); }

    static void X0(Object l, DocumentView v) { v.formListeners.remove(l); }

    static void F0(Object l, DocumentView v) { v.annotationViewsListeners.add(l); }

    static void d0(Object l, DocumentView v) { v.annotationViewsListeners.remove(l); }

    static void g1(Object l, DocumentView v) { v.contentEditingListeners.add(l); }

    static void u0(Object l, DocumentView v) { v.contentEditingListeners.remove(l); }

    /** The page shown beside the page in a double-page layout, or -1 when it stands alone. */
    public int getSiblingPageIndex(int pageIndex) {
        if (document == null || viewConfiguration.getLayoutMode() != com.pspdfkit.configuration.page.PageLayoutMode.DOUBLE) return -1;
        boolean firstSingle = viewConfiguration.isFirstPageAlwaysSingle();
        if (firstSingle && pageIndex == 0) return -1;
        int positionInPair = (firstSingle ? pageIndex - 1 : pageIndex) % 2;
        int sibling = positionInPair == 0 ? pageIndex + 1 : pageIndex - 1;
        return sibling < document.getPageCount() ? sibling : -1;
    }

    private final Internal internal = new Internal();

    /** The fragment's internals: the coordinator of its views. */
    public Internal getInternal() { return internal; }

    public final class Internal {
        private final ViewCoordinator viewCoordinator = new ViewCoordinator();

        public ViewCoordinator getViewCoordinator() { return viewCoordinator; }
    }

    public final class ViewCoordinator {
        /** The document view, once the document is shown. */
        public DocumentView getDocumentView() { return documentView; }
    }

    /** Zooms the page to the scale around the point (page view pixels), animated over the duration. */
    public void zoomTo(int x, int y, int pageIndex, float scale, long duration) {
        executeWhenDocumentViewIsReady(new PdfFragmentTimedAction(x, y, pageIndex, scale, duration, 0));
    }

    /** The timed actions' bodies: zoom to a scale, or by a factor, once the view has its page manager. */
    static void Y(int x, int y, int pageIndex, float scale, long duration, DocumentView view) {
        view.withPageManager(manager -> manager.animateZoomTo(x, y, pageIndex, scale, duration));
    }

    static void Z(int focusX, int focusY, int pageIndex, float scale, long duration, DocumentView view) {
        view.withPageManager(manager -> manager.animateZoomTo(focusX, focusY, pageIndex, manager.getZoom() * scale, duration));
    }

    /**
     * The listeners are only kept: nothing in this stub ever calls them. The SDK reports scroll
     * state changes and scroll positions to its scroll listeners.
     */
    public void addDocumentScrollListener(DocumentScrollListener l) { scrollListeners.add(l); }

    private final List<java.util.function.Consumer<Annotation>> annotationChangeListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addAnnotationChangeListener(java.util.function.Consumer<Annotation> listener) { annotationChangeListeners.add(listener); }

    /** Tells the listeners given to it that an annotation's properties changed. */
    public void notifyAnnotationHasChanged(Annotation annotation) {
        for (java.util.function.Consumer<Annotation> listener : annotationChangeListeners) listener.accept(annotation);
        executeWhenDocumentViewIsReady(new PdfFragmentCallback(3, this, java.util.Collections.singletonList(annotation)));
    }

    private com.pspdfkit.internal.views.document.AnnotationManagerDispatcher annotationEvents;
    private com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler annotationCreationHandler;
    private com.pspdfkit.internal.specialMode.handler.AnnotationSelectionHandler annotationSelectionHandler;
    private final List<com.pspdfkit.undo.edit.Edit> recordedEdits = new ArrayList<>();

    private void recordEdit(com.pspdfkit.undo.edit.Edit edit) { recordedEdits.add(edit); }

    /** The annotation edits recorded so far (the undo history), oldest first. */
    public List<com.pspdfkit.undo.edit.Edit> getRecordedEdits() { return recordedEdits; }

    /** The annotation events of this fragment (creation mode, selection, updates). */
    public com.pspdfkit.internal.views.document.AnnotationManagerDispatcher getAnnotationEvents() {
        if (annotationEvents == null) {
            annotationEvents = new com.pspdfkit.internal.views.document.AnnotationManagerDispatcher();
            annotationEvents.setDocument(document);
        }
        return annotationEvents;
    }

    /** Enters the tool's creation mode on the current page when the licence and configuration allow the tool. */
    @Override
    public void enterAnnotationCreationMode(com.pspdfkit.ui.special_mode.controller.AnnotationTool tool,
            com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant variant) {
        executeWhenDocumentViewIsReady(new DrawableToolCallback(this, tool, variant));
    }

    /** The deferred creation-mode entry: the licence and configuration must allow the tool. */
    static void A(PdfFragment fragment, DocumentView view, com.pspdfkit.ui.special_mode.controller.AnnotationTool tool,
            com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant variant) {
        if (!com.pspdfkit.internal.FeatureFlags.getFeatures().isToolEnabled(fragment.getConfiguration(), tool)) return;
        fragment.attachModeHandler(tool, variant == null ? com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant.defaultVariant() : variant);
    }

    /** Past the licence gate: the tool's page handler goes on the current page's view. */
    void attachModeHandler(com.pspdfkit.ui.special_mode.controller.AnnotationTool tool,
            com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant variant) {
        if (tool == com.pspdfkit.ui.special_mode.controller.AnnotationTool.STAMP) {
            showStampPicker();
            return;
        }
        if (annotationCreationHandler == null) {
            com.pspdfkit.internal.utilities.ConfigurationUtils.initialize(context);
            annotationCreationHandler = new com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler(
                    getAnnotationEvents(), this::showAnnotationEditor, getAudioModeManager(), this,
                    annotationPreferences, com.pspdfkit.preferences.PSPDFKitPreferences.get(context),
                    new com.pspdfkit.ui.fonts.Font("Helvetica"), new android.os.Handler(android.os.Looper.getMainLooper()), this::recordEdit,
                    new com.pspdfkit.internal.views.magnifier.MagnifierManager());
            annotationCreationHandler.bindAnnotationInspectorController(
                    new com.pspdfkit.ui.inspector.annotation.DefaultAnnotationCreationInspectorController(this, annotationCreationHandler));
        }
        com.pspdfkit.internal.views.page.handler.PageModeHandler handler = createModeHandler(tool, variant);
        if (handler == null) return;
        documentView.getPageView(documentView.getCurrentPage()).getPageEditor().setSelectionListener(this::showSelection);
        documentView.getPageView(documentView.getCurrentPage()).setModeHandler(handler);
    }

    /** Stamps are placed in a box of this size (points), centred where the picker was asked for. */
    private static final float STAMP_WIDTH = 200f, STAMP_HEIGHT = 60f;

    /** Past the licence gate: the stamp picker over the activity, for the middle of the current page; the picked stamp goes there. */
    void showStampPicker() {
        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) context;
        int page = documentView.getCurrentPage();
        com.pspdfkit.utils.Size size = document.getPageSize(page);
        com.pspdfkit.internal.ui.dialog.stamps.StampPickerViewModel model = new androidx.lifecycle.ViewModelProvider(activity,
                com.pspdfkit.internal.ui.dialog.stamps.StampPickerViewModel.Companion.createStore()).get(com.pspdfkit.internal.ui.dialog.stamps.StampPickerViewModel.class);
        model.setStampData(com.pspdfkit.annotations.stamps.StampPickerItem.getDefaultStampPickerItems(context), new android.graphics.PointF(size.width / 2, size.height / 2), page);
        com.pspdfkit.internal.ui.dialog.stamps.StampPickerDialog.showWithListener(activity.getSupportFragmentManager(), (item, openCustomStampCreator) -> {
            if (openCustomStampCreator) return;
            com.pspdfkit.internal.ui.dialog.stamps.StampData data = model.getStampData().getValue();
            android.graphics.PointF center = data.getTouchedPoint();
            addAnnotationToPage(item.createStampAnnotation(data.getPageIndex(), new android.graphics.RectF(center.x - STAMP_WIDTH / 2,
                    center.y + STAMP_HEIGHT / 2, center.x + STAMP_WIDTH / 2, center.y - STAMP_HEIGHT / 2)), false);
            com.pspdfkit.internal.ui.dialog.stamps.StampPickerDialog.findInstance(activity.getSupportFragmentManager()).dismiss();
        });
    }

    /** Opens the note editor (the annotation's text and its replies) when the licence lets the annotation be edited. */
    public void openNoteEditor(Annotation annotation) {
        if (!com.pspdfkit.internal.FeatureFlags.getFeatures().isAnnotationEditable(getConfiguration(), annotation)) return;
        showNoteEditor(annotation);
    }

    /** Past the licence gate: the note editor dialog for the annotation over the activity; its back saves the replies and closes it. */
    com.pspdfkit.internal.annotations.editors.NoteEditorDialogFragment showNoteEditor(Annotation annotation) {
        com.pspdfkit.internal.annotations.editors.NoteEditorDialogFragment editor = new com.pspdfkit.internal.annotations.editors.NoteEditorDialogFragment();
        editor.attachToFragment(this, this::recordEdit);
        editor.setAnnotation(annotation);
        editor.show(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(), "com.pspdfkit.ui.PdfFragment.NOTE_EDITOR");
        return editor;
    }

    private final com.pspdfkit.annotations.defaults.AnnotationPreferencesManager annotationPreferences = new com.pspdfkit.annotations.defaults.AnnotationPreferencesManager();

    public com.pspdfkit.annotations.defaults.AnnotationPreferencesManager getAnnotationPreferences() { return annotationPreferences; }

    /** The variant of the tool in creation mode; none outside it. */
    public com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant getActiveAnnotationToolVariant() {
        return annotationCreationHandler == null ? null : annotationCreationHandler.getActiveAnnotationToolVariant();
    }

    /** Runs a PDF action: going to an embedded PDF here, the rest through the document view (once it is shown). */
    public boolean executeAction(com.pspdfkit.annotations.actions.Action action, com.pspdfkit.annotations.actions.ActionSender sender) {
        if (action instanceof com.pspdfkit.annotations.actions.GoToEmbeddedAction) {
            return new com.pspdfkit.internal.annotations.actions.executors.GoToEmbeddedActionExecutor(this).executeAction((com.pspdfkit.annotations.actions.GoToEmbeddedAction) action, sender);
        }
        if (documentView != null) return documentView.executeAction(action, sender);
        executeWhenDocumentViewIsReady(new PdfFragmentCallback(0, action, sender));
        return true;
    }

    /** The deferred action's body. */
    static void b1(com.pspdfkit.annotations.actions.Action action, com.pspdfkit.annotations.actions.ActionSender sender, DocumentView view) {
        view.executeAction(action, sender);
    }

    private static final String STATE_VIEW_STATE = "PdfFragment.ViewState";

    static void s(PdfFragment fragment, android.os.Bundle savedState, DocumentView view) {
        com.pspdfkit.internal.views.document.manager.ViewStateManager.ViewState state = savedState.getParcelable(STATE_VIEW_STATE);
        if (state != null) fragment.restoreViewState(state);
    }

    /** Brings the document view to the state (page, zoom, visible part) once its page manager exists. */
    public void restoreViewState(com.pspdfkit.internal.views.document.manager.ViewStateManager.ViewState state) {
        executeWhenDocumentViewIsReady(new PdfFragmentCallback(1, this, state));
    }

    static void M(PdfFragment fragment, com.pspdfkit.internal.views.document.manager.ViewStateManager.ViewState state, DocumentView view) {
        view.withPageManager(manager -> com.pspdfkit.internal.views.document.manager.ViewStateManager.runApplyPendingViewState(manager, state));
    }

    private final List<DocumentViewCallbacks.DocumentViewEventListener> viewEventListeners = new java.util.concurrent.CopyOnWriteArrayList<>(
            java.util.Arrays.asList(new PdfFragmentDelegate(this, 5), new PdfFragmentDelegate(this, 0)));

    /** The shown view's body: it gets the fragment's gesture listeners. */
    static void v(PdfFragment fragment, DocumentView view) {
        view.eventListeners.addAll(fragment.viewEventListeners);
    }

    static void e0(PdfFragment fragment, com.pspdfkit.listeners.OnDocumentLongPressListener l, DocumentViewCallbacks.DocumentViewEvent event) {
        if (event.kind != DocumentViewCallbacks.DocumentViewEvent.LONG_PRESS) return;
        l.onDocumentLongPress(fragment.document, event.pageIndex, event.motionEvent, event.pagePosition, event.annotation);
    }

    /** The word (PDF coordinates) whose long press selected the text, until the next long press; null when none did. */
    private android.graphics.RectF pressedWord;

    /**
     * The fragment's long press: selects the touchable annotation under it, else the word of text there; the press's drag
     * extends that selection; a tap ends the text selection.
     */
    static void t(PdfFragment fragment, DocumentViewCallbacks.DocumentViewEvent event) {
        if (event.kind == DocumentViewCallbacks.DocumentViewEvent.TAP) {
            if (fragment.textSelection != null) fragment.exitCurrentlyActiveMode();
            return;
        }
        if (event.kind == DocumentViewCallbacks.DocumentViewEvent.LONG_PRESS_DRAG) {
            fragment.extendSelection(event.pageIndex, event.pagePosition);
            return;
        }
        if (event.kind != DocumentViewCallbacks.DocumentViewEvent.LONG_PRESS) return;
        fragment.pressedWord = null;
        if (new PdfFragmentDelegate(fragment, 5).onDocumentLongPress(fragment.document, event.pageIndex, event.motionEvent, event.pagePosition, event.annotation)) return;
        try {
            android.graphics.RectF word = ((com.pspdfkit.internal.model.InternalDocument) fragment.document).getNativeDocument()
                    .getWordRect(event.pageIndex, event.pagePosition.x, event.pagePosition.y);
            if (word != null && fragment.selectText(event.pageIndex, word)) fragment.pressedWord = word;
        } catch (java.io.IOException e) {
            com.pspdfkit.utils.PdfLog.e("PSPDFKit", e, "The page's text could not be read");
        }
    }

    static boolean T(PdfFragment fragment, PdfDocument document, int pageIndex, android.view.MotionEvent event, android.graphics.PointF pagePosition, Annotation annotation) {
        return annotation != null && fragment.onAnnotationClick(annotation);
    }

    /** The fragment's other gesture listener: a double tap is zoomed by the document view's page manager, so nothing is left for it. */
    static void E(PdfFragment fragment, DocumentViewCallbacks.DocumentViewEvent event) {}

    static void G(PdfFragment fragment, boolean enabled, DocumentView view) { view.setUserInteractionEnabled(enabled); }

    /** A gesture heard with the user-interaction setting: it reaches the fragment only while interaction is enabled. */
    static void t0(PdfFragment fragment, boolean enabled, DocumentViewCallbacks.DocumentViewEvent event) {
        if (enabled) t(fragment, event);
    }

    /** The annotations' pages are drawn again. */
    static void k0(PdfFragment fragment, List<? extends Annotation> annotations, DocumentView view) { view.refreshAnnotations(annotations); }

    /** Runs the step on the main thread: now when called there, else posted. */
    private boolean onMainThread(Runnable step) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) return true;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(step);
        return false;
    }

    /** Shows the document of the source in place of the current one (on the main thread). */
    public void setCustomPdfSource(com.pspdfkit.document.DocumentSource source) {
        if (!onMainThread(() -> setCustomPdfSource(source))) return;
        android.net.Uri uri = source.getFileUri() != null ? source.getFileUri()
                : ((com.pspdfkit.document.providers.ContentResolverDataProvider) source.getDataProvider()).getUri();
        if (documentView != null) view.removeView(documentView);
        load(uri);
    }

    /** Highlights the page's form fields: a highlight view in the colour over each field's widget, laid over the page. */
    public java.util.List<com.pspdfkit.internal.views.forms.HighlightView> highlightFormFields(int pageIndex, int color) throws java.io.IOException {
        com.pspdfkit.internal.views.page.PageView page = documentView.getPageView(pageIndex);
        com.pspdfkit.internal.views.page.PageOverlayLayout layer = new com.pspdfkit.internal.views.page.PageOverlayLayout(context, document.getPageSize(pageIndex));
        java.util.List<com.pspdfkit.internal.views.forms.HighlightView> highlights = new java.util.ArrayList<>();
        for (android.graphics.RectF rect : ((com.pspdfkit.internal.model.InternalDocument) document).getNativeDocument().getFormWidgetRects(pageIndex)) {
            com.pspdfkit.internal.views.forms.HighlightView highlight = new com.pspdfkit.internal.views.forms.HighlightView(context, color);
            highlight.setHighlightRect(rect);
            layer.addView(highlight);
            highlights.add(highlight);
        }
        view.addView(layer);
        layer.layout(page.getLeft(), page.getTop(), page.getRight(), page.getBottom());
        return highlights;
    }

    /** The creation inspector's pickers for the active tool (none outside creation mode or for tools without any). */
    public java.util.List<com.pspdfkit.ui.inspector.PropertyInspectorView> showAnnotationCreationInspector() {
        com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler h = annotationCreationHandler;
        if (h == null || h.getActiveAnnotationTool() == null) return java.util.Collections.emptyList();
        com.pspdfkit.internal.views.inspector.AnnotationPropertyInspectorController inspector = new com.pspdfkit.internal.views.inspector.AnnotationPropertyInspectorController(h);
        if (!inspector.supportsAnyProperty(h.getActiveAnnotationTool(), h.getActiveAnnotationToolVariant())) return java.util.Collections.emptyList();
        return inspector.createInspectorViews(h.getActiveAnnotationTool(), h.getActiveAnnotationToolVariant());
    }

    private com.pspdfkit.internal.views.page.handler.PageModeHandler createModeHandler(
            com.pspdfkit.ui.special_mode.controller.AnnotationTool tool, com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant variant) {
        com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler h = annotationCreationHandler;
        switch (tool) {
            case LINE: return new com.pspdfkit.internal.views.page.handler.LineAnnotationHandler(h, variant);
            case CIRCLE: return new com.pspdfkit.internal.views.page.handler.CircleAnnotationHandler(h, variant);
            case SQUARE: return new com.pspdfkit.internal.views.page.handler.SquareAnnotationHandler(h, variant);
            case INK: return new com.pspdfkit.internal.views.page.handler.InkModeHandler(h, variant);
            case MAGIC_INK: return new com.pspdfkit.internal.views.page.handler.MagicInkModeHandler(h, variant);
            case ERASER: return new com.pspdfkit.internal.views.page.handler.EraserModeHandler(h,
                    com.pspdfkit.internal.views.page.handler.utils.SpecialModePaints.createFillPaint(h),
                    com.pspdfkit.internal.views.page.handler.utils.SpecialModePaints.createBorderPaint(h));
            case NOTE: return new com.pspdfkit.internal.views.page.handler.NoteModeHandler(h, variant);
            case HIGHLIGHT: return new com.pspdfkit.internal.views.page.handler.HighlightModeHandler(h, variant);
            case POLYGON: return new com.pspdfkit.internal.views.page.handler.PolygonAnnotationHandler(h, variant).getPageModeHandler();
            case POLYLINE: return new com.pspdfkit.internal.views.page.handler.PolylineAnnotationHandler(h, variant).getPageModeHandler();
            case IMAGE: return new com.pspdfkit.internal.views.page.handler.ImageStampAnnotationHandler(h, variant);
            case MEASUREMENT_DISTANCE:
            case MEASUREMENT_SCALE_CALIBRATION: return new com.pspdfkit.internal.views.page.handler.LineMeasurementHandler(h, variant, tool);
            case MEASUREMENT_AREA_ELLIPSE: return new com.pspdfkit.internal.views.page.handler.ShapeAreaMeasurementHandler(h, variant, com.pspdfkit.internal.annotations.shapes.BoundingShape.ShapeType.CIRCLE);
            case MEASUREMENT_AREA_RECT: return new com.pspdfkit.internal.views.page.handler.ShapeAreaMeasurementHandler(h, variant, com.pspdfkit.internal.annotations.shapes.BoundingShape.ShapeType.SQUARE);
            case MEASUREMENT_PERIMETER: return new com.pspdfkit.internal.views.page.handler.PerimeterMeasurementHandler(h, variant).getPageModeHandler();
            case MEASUREMENT_AREA_POLYGON: return new com.pspdfkit.internal.views.page.handler.AreaPolygonMeasurementHandler(h, variant).getPageModeHandler();
            case SQUIGGLY: return new com.pspdfkit.internal.views.page.handler.SquigglyModeHandler(h, variant);
            case STRIKEOUT: return new com.pspdfkit.internal.views.page.handler.StrikeOutModeHandler(h, variant);
            case UNDERLINE: return new com.pspdfkit.internal.views.page.handler.UnderlineModeHandler(h, variant);
            case REDACTION: return new com.pspdfkit.internal.views.page.handler.RedactionModeHandler(h, variant);
            case ANNOTATION_MULTI_SELECTION: return new com.pspdfkit.internal.views.page.handler.MultiSelectionHandler(h);
            case SIGNATURE: return new com.pspdfkit.internal.views.page.handler.SignatureModeHandler(h, variant, null);
            case FREETEXT:
            case FREETEXT_CALLOUT: return new com.pspdfkit.internal.views.page.handler.FreeTextAnnotationHandler(h, tool, variant);
            default: return null;
        }
    }

    @Override
    public void exitCurrentlyActiveMode() {
        if (documentView == null) return;
        for (int i = 0; i < documentView.getChildCount(); i++) {
            documentView.getChildAt(i).setModeHandler(null);
            documentView.getChildAt(i).setSelectionView(null);
            documentView.getChildAt(i).setTextSelection(null);
        }
        if (annotationSelectionHandler != null) annotationSelectionHandler.setSelectedAnnotations(null);
        if (textSelection != null) {
            getTextSelectionPopup().dismissCurrentToolbar();
            documentView.textSelectionListeners.dispatchExitTextSelectionMode(textSelection);
        }
        textSelection = null;
    }

    /** Selects the annotations (on one page) for moving and resizing when the licence lets them be edited. */
    public void setSelectedAnnotations(List<Annotation> annotations) {
        if (documentView == null || annotations.isEmpty()) return;
        for (Annotation annotation : annotations) {
            if (!com.pspdfkit.internal.FeatureFlags.getFeatures().isAnnotationEditable(getConfiguration(), annotation)) return;
        }
        showSelection(annotations);
    }

    /** A click on an annotation selects it, on a widget fills its form element when the licence lets forms be filled; a link's
     * click is left to the link, which runs its action. */
    private boolean onAnnotationClick(Annotation annotation) {
        if (annotation instanceof com.pspdfkit.annotations.WidgetAnnotation) {
            if (!com.pspdfkit.internal.FeatureFlags.getFeatures().canFillForms(getConfiguration(), document)) return false;
            return editFormElement(((com.pspdfkit.annotations.WidgetAnnotation) annotation).getFormElement());
        }
        if (!com.pspdfkit.internal.utilities.AnnotationPropertySupport.isTouchableAnnotation(annotation)) return false;
        setSelectedAnnotations(java.util.Collections.singletonList(annotation));
        return true;
    }

    /**
     * Past the licence gate: a check box is toggled (its page drawn again), another element edited in its page's form mode;
     * false when the element's page has no view.
     */
    boolean editFormElement(com.pspdfkit.forms.FormElement element) {
        com.pspdfkit.internal.views.page.PageView page = documentView.getPageView(element.pageIndex);
        if (page == null) return false;
        if (element instanceof com.pspdfkit.forms.CheckBoxFormElement) {
            ((com.pspdfkit.forms.CheckBoxFormElement) element).toggleSelection();
            page.requestRender(null);
        } else {
            page.enterFormMode(() -> element);
        }
        return true;
    }

    /** Past the licence gate: the selection layout goes over the annotations' page. */
    void showSelection(List<Annotation> annotations) {
        com.pspdfkit.internal.utilities.ConfigurationUtils.initialize(context);
        if (annotationSelectionHandler == null) {
            annotationSelectionHandler = new com.pspdfkit.internal.specialMode.handler.AnnotationSelectionHandler(getAnnotationEvents(),
                    this::showAnnotationEditor, getAudioModeManager(), this, documentView, this::recordEdit);
            annotationSelectionHandler.bindAnnotationInspectorController(
                    new com.pspdfkit.ui.inspector.annotation.DefaultAnnotationEditingInspectorController(this, annotationSelectionHandler, this::recordEdit));
        }
        annotationSelectionHandler.setSelectedAnnotations(annotations);
        com.pspdfkit.internal.views.page.PageView page = documentView.getPageView(annotations.get(0).getPageIndex());
        com.pspdfkit.internal.views.annotations.AnnotationResizeView selection = new com.pspdfkit.internal.views.annotations.AnnotationResizeView(context, page, annotationSelectionHandler);
        selection.setSelectedAnnotations(annotations);
        page.setSelectionView(selection);
    }

    private com.pspdfkit.ui.audio.AudioModeManager audioModeManager;

    /** Plays and records the sound annotations; its listeners hear each audio mode entered, changed and exited. */
    public com.pspdfkit.ui.audio.AudioModeManager getAudioModeManager() {
        if (audioModeManager == null) audioModeManager = new com.pspdfkit.internal.audio.manager.DefaultAudioModeManager(this);
        return audioModeManager;
    }

    /** The fragments of the activity the fragment shows in. */
    public androidx.fragment.app.FragmentManager getParentFragmentManager() {
        // This is always the activity's own manager, so the context must be a FragmentActivity. An
        // androidx Fragment would instead give the manager it was added to, which can be a parent
        // fragment's child manager.
        return ((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager();
    }

    /** The share action of an annotation's toolbar: the annotation's sharing menu; false when it has nothing to share. */
    public boolean showAnnotationSharingMenu(Annotation annotation) {
        return com.pspdfkit.internal.ui.AnnotationSharingMenuFragment.attachTo(this, annotation).showSharingMenu();
    }

    private com.pspdfkit.internal.views.document.TextSelectionPopupController textSelectionPopup;

    /** The popup toolbars of text selection; pasting annotations has no clipboard manager in this build. */
    public com.pspdfkit.internal.views.document.TextSelectionPopupController getTextSelectionPopup() {
        if (textSelectionPopup == null) textSelectionPopup = new com.pspdfkit.internal.views.document.TextSelectionPopupController(this, () -> null);
        return textSelectionPopup;
    }

    /** The text selected now: its page, text and bounds; null when none is. */
    private com.pspdfkit.internal.specialMode.handler.TextSelectionSpecialModeHandler textSelection;

    /** Selects the page's text in the rect (PDF coordinates): text selection mode and its popup toolbar; false when no text is there. */
    public boolean selectText(int pageIndex, android.graphics.RectF pdfRect) throws java.io.IOException {
        com.pspdfkit.internal.jni.NativeDocument nativeDocument = ((com.pspdfkit.internal.model.InternalDocument) document).getNativeDocument();
        return select(pageIndex, nativeDocument.getTextInRect(pageIndex, pdfRect), nativeDocument.getTextRects(pageIndex, pdfRect), true);
    }

    /**
     * The long press's drag: the selection runs, in reading order, from the pressed word to the word under the point (PDF
     * coordinates) on its page, a line break between lines; kept where no word is.
     */
    private void extendSelection(int pageIndex, android.graphics.PointF point) {
        if (pressedWord == null || textSelection == null || textSelection.getTextSelection().pageIndex != pageIndex) return;
        try {
            com.pspdfkit.internal.jni.NativeDocument nativeDocument = ((com.pspdfkit.internal.model.InternalDocument) document).getNativeDocument();
            android.graphics.RectF word = nativeDocument.getWordRect(pageIndex, point.x, point.y);
            if (word == null) return;
            com.pspdfkit.utils.Size size = document.getPageSize(pageIndex);
            List<java.util.Map.Entry<String, android.graphics.RectF>> glyphs = nativeDocument.getGlyphs(pageIndex, new android.graphics.RectF(0, size.height, size.width, 0));
            int first = -1, last = -1;
            for (int i = 0; i < glyphs.size(); i++) {
                android.graphics.RectF glyph = glyphs.get(i).getValue();
                if (!inWord(pressedWord, glyph) && !inWord(word, glyph)) continue;
                if (first < 0) first = i;
                last = i;
            }
            StringBuilder text = new StringBuilder();
            List<android.graphics.RectF> boxes = new ArrayList<>();
            for (int i = first; i <= last; i++) {
                android.graphics.RectF glyph = glyphs.get(i).getValue();
                // A glyph wholly above or below the one before it starts another line.
                if (i > first && (glyph.top < boxes.get(i - first - 1).bottom || glyph.bottom > boxes.get(i - first - 1).top)) text.append('\n');
                text.append(glyphs.get(i).getKey());
                boxes.add(glyph);
            }
            select(pageIndex, text.toString(), boxes, false);
        } catch (java.io.IOException e) {
            com.pspdfkit.utils.PdfLog.e("PSPDFKit", e, "The page's text could not be read");
        }
    }

    /** Whether the glyph's middle is in the word (boxes in PDF coordinates, top above bottom). */
    private static boolean inWord(android.graphics.RectF word, android.graphics.RectF glyph) {
        return glyph.centerX() >= word.left && glyph.centerX() <= word.right && glyph.centerY() <= word.top && glyph.centerY() >= word.bottom;
    }

    /**
     * Selects the text over its glyphs' boxes (PDF coordinates, top above bottom) when the selection listeners let it change
     * (entering text selection mode when asked): its highlight on the page and its popup toolbar; false when no text is there
     * or a listener kept the selection as it was.
     */
    private boolean select(int pageIndex, String text, List<android.graphics.RectF> glyphs, boolean enter) {
        if (text.isEmpty()) return false;
        android.graphics.RectF bounds = null;
        for (android.graphics.RectF glyph : glyphs) {
            if (bounds == null) bounds = new android.graphics.RectF(glyph);
            bounds.set(Math.min(bounds.left, glyph.left), Math.max(bounds.top, glyph.top), Math.max(bounds.right, glyph.right), Math.min(bounds.bottom, glyph.bottom));
        }
        // A drag within the selected word or onto the same range changes nothing.
        if (!enter && bounds.equals(textSelection.getSelectionBounds())) return true;
        com.pspdfkit.datastructures.TextSelection selection = new com.pspdfkit.datastructures.TextSelection(pageIndex);
        com.pspdfkit.datastructures.TextSelection previous = textSelection == null ? null : textSelection.getTextSelection();
        if (!documentView.textSelectionListeners.dispatchBeforeTextSelectionChange(previous, selection)) return false;
        if (previous != null) documentView.getPageView(previous.pageIndex).setTextSelection(null);
        textSelection = new com.pspdfkit.internal.specialMode.handler.TextSelectionSpecialModeHandler(context, selection, text, bounds);
        if (enter) documentView.textSelectionListeners.dispatchEnterTextSelectionMode(textSelection);
        documentView.textSelectionListeners.dispatchAfterTextSelectionChange(selection, previous);
        documentView.getPageView(pageIndex).setTextSelection(glyphs);
        getTextSelectionPopup().showTextSelectionToolbar(textSelection);
        return true;
    }

    /** An annotation type filter's document view branch: the document view of this build holds no type filter. */
    public static void applyEnumSetToDocumentView(java.util.EnumSet<?> types, DocumentView view) { throw new UnsupportedOperationException("PdfFragment.applyEnumSetToDocumentView is not in this build"); }

    /** A link's URI action tapped in a confirmation dialog; not in this build. */
    public static void onUriActionClick(PdfFragment fragment, android.content.Context context, com.pspdfkit.annotations.actions.UriAction action, androidx.appcompat.app.i_2 dialog, android.view.View view) { throw new UnsupportedOperationException("PdfFragment.onUriActionClick is not in this build"); }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void p0(PdfFragment fragment) { throw new UnsupportedOperationException("PdfFragment.p0 is not in this build"); }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void N0(com.pspdfkit.document.PdfDocument document, com.pspdfkit.internal.document.datastore.b_2 store) {
        throw new UnsupportedOperationException("PdfFragment.N0 is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object d1(com.pspdfkit.document.PdfDocument document) {
        throw new UnsupportedOperationException("PdfFragment.d1 is not in this build");
    }

    /** The drawable provider listener's document view branch: the document view keeps no drawable providers in this build, and no caller reaches it. */
    public static void addDrawableProviderToDocumentView(com.pspdfkit.ui.drawable.PdfDrawableProvider provider, DocumentView documentView) {
        throw new UnsupportedOperationException("PdfFragment.addDrawableProviderToDocumentView is not in this build");
    }

    /** The drawable provider listener's removing branch; not in this build and reached by no caller in it. */
    public static void removeDrawableProviderFromDocumentView(com.pspdfkit.ui.drawable.PdfDrawableProvider provider, DocumentView documentView) {
        throw new UnsupportedOperationException("PdfFragment.removeDrawableProviderFromDocumentView is not in this build");
    }
}

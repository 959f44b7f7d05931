/*
 * Manages the playback views for one page's video and rich-media annotations. Screen, rich-media
 * and link annotations are loaded for each page state into mediaViews, which maps each
 * MediaInstance to its overlay view, or to null when no view is attached. getMediaView creates a
 * view the first time media is played, paused, positioned or shown. Playback starts only after a
 * sync: tryStartPlayback needs annotationsReady from setPendingMedia, pageActive from markActive,
 * and needsSync, and then applies saved media states or autostarts media. Rendition actions,
 * rich-media actions and taps all reach the same play, pause and stop methods, while stop and
 * recycle tear the views down.
 */
package com.pspdfkit.internal.views.page;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.RichMediaAnnotation;
import com.pspdfkit.annotations.ScreenAnnotation;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.ActionResolver;
import com.pspdfkit.annotations.actions.RenditionAction;
import com.pspdfkit.annotations.actions.RichMediaExecuteAction;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.media.MediaInstance;
import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.internal.utilities.ViewUtils;
import com.pspdfkit.internal.utilities.recycler.Recyclable;
import com.pspdfkit.internal.utilities.threading.DisposablesKt;
import com.pspdfkit.internal.views.document.media.MediaItem;
import com.pspdfkit.internal.views.page.helpers.AnnotationHitFilter;
import com.pspdfkit.internal.views.page.helpers.AnnotationHitTester;
import com.pspdfkit.internal.views.utils.gestures.GestureHandler;
import com.pspdfkit.internal.views.utils.gestures.GestureListener;
import com.pspdfkit.ui.overlay.OverlayLayoutParams;
import com.pspdfkit.utils.PdfLog;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class PageMediaController implements Recyclable {
    /**
     * Types requested from the annotation provider on load and matched by isMediaType. Link
     * annotations are included, so isMediaType returns true for them as well.
     */
    private static final EnumSet<AnnotationType> mediaAnnotationTypes = EnumSet.of(AnnotationType.SCREEN, AnnotationType.RICHMEDIA, AnnotationType.LINK);
    private final AnnotationHitFilter actionHelper;
    private final ActionResolver actionResolver;
    private final PdfConfiguration configuration;
    private final PdfDocument document;
    private final GestureHandler gestureHandler;
    /**
     * Subscription of the current page's annotation load. disposeLoading disposes it and replaces
     * it each time views are released.
     */
    private B9.c_2 loadDisposable;
    /**
     * A key stays after its view is removed. A null value means the media is known but has no
     * view, and getMediaView builds one again on demand.
     */
    private final Map<MediaInstance, DownloadItem> mediaViews;
    /**
     * True until a sync runs in tryStartPlayback, and stop sets it back to true.
     * updateForAnnotation does nothing while it is true.
     */
    private boolean needsSync;
    /**
     * Saved playback states to reapply at the next sync. When this is null or empty, autostart
     * media play instead.
     */
    private List<MediaItem> pendingMediaAnnotations;
    /**
     * Kept so that views created later get the same listener that setPlaybackListener gave the
     * existing ones.
     */
    private DownloadItem.PageMediaListener playbackChangeListener;
    private final PageView pageView;
    private boolean started;
    /**
     * pageActive is set by markActive after an annotation load and cleared by clearActive.
     * annotationsReady is set by setPendingMedia and never cleared here.
     */
    private boolean pageActive = false;
    private boolean annotationsReady = false;

    public PageMediaController(PageView pageView, InternalDocument pdfDocument, PdfConfiguration pdfConfiguration, ActionResolver actionResolver, AnnotationHitTester annotationHitTester) {
        HashMap hashMap = new HashMap();
        this.mediaViews = hashMap;
        this.started = false;
        this.needsSync = true;
        this.pendingMediaAnnotations = null;
        this.pageView = pageView;
        this.configuration = pdfConfiguration;
        this.actionResolver = actionResolver;
        // The int argument is ignored. The listener uses this controller's hit filter, page view
        // and action resolver.
        this.gestureHandler = new MediaGestureListener(0);
        AnnotationHitFilter annotationHitFilter = new AnnotationHitFilter(annotationHitTester);
        this.actionHelper = annotationHitFilter;
        // Tap hit testing goes through this filter, which is given the link check as its
        // predicate.
        annotationHitFilter.setFilter(annotation -> isLink((Annotation) annotation));
        this.document = pdfDocument;
    }

    // Static entry points for callbacks that live outside this class.

    public static void onRichMediaAnnotationLoaded(PageMediaController controller, RichMediaExecuteAction action, RichMediaAnnotation annotation) {
        controller.applyRichMediaAction(action, annotation);
    }

    /**
     * Registers the annotation in mediaViews without creating a view. An entry that already
     * matches is reused.
     */
    public static void registerMedia(PageMediaController controller, Annotation annotation) {
        controller.getOrCreateMedia(annotation);
    }

    public static boolean isMediaAnnotation(Annotation annotation) {
        return isMediaType(annotation);
    }

    public static boolean isLinkAnnotation(Annotation annotation) {
        return isLink(annotation);
    }

    public static void onLoadError(Throwable throwable) {
        logLoadError(throwable);
    }

    public static void onLoadingDisposed(PageMediaController controller) {
        controller.clearActive();
    }

    /**
     * Does nothing while a sync is pending or when the annotation is already registered.
     */
    public static void updateMediaFor(PageMediaController controller, Annotation annotation) {
        controller.updateForAnnotation(annotation);
    }

    public static void onAnnotationsLoaded(PageMediaController controller) {
        controller.markActive();
    }

    public static void onScreenAnnotationLoaded(PageMediaController controller, RenditionAction action, ScreenAnnotation annotation) {
        controller.applyRenditionAction(action, annotation);
    }

    public static PageView getPageView(PageMediaController controller) {
        return controller.pageView;
    }

    public static AnnotationHitFilter getHitFilter(PageMediaController controller) {
        return controller.actionHelper;
    }

    public static ActionResolver getActionResolver(PageMediaController controller) {
        return controller.actionResolver;
    }

    public static MediaInstance findMedia(PageMediaController controller, Annotation annotation) {
        return controller.findMediaFor(annotation);
    }

    private static boolean isLink(Annotation annotation) {
        return annotation instanceof LinkAnnotation;
    }

    /**
     * Compares keys by identity against getAnnotation. When no key matches, it returns a fresh
     * instance from fromAnnotation that is not added to mediaViews, although createMediaView adds
     * it later if a view is built for it.
     */
    private MediaInstance findMediaFor(Annotation annotation) {
        for (MediaInstance mediaInstance : this.mediaViews.keySet()) {
            if (mediaInstance != null && mediaInstance.getAnnotation() == annotation) {
                return mediaInstance;
            }
        }
        return MediaInstance.fromAnnotation(annotation);
    }

    /**
     * Unlike findMediaFor, this compares getSourceAnnotation with equals and returns null when
     * nothing matches. Callers use it to avoid registering the same annotation twice.
     */
    private MediaInstance findMediaKeyFor(Annotation annotation) {
        for (Map.Entry<MediaInstance, DownloadItem> entry : this.mediaViews.entrySet()) {
            if (entry.getKey().getSourceAnnotation().equals(annotation)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Looks up the view by identity. A missing key and a null value both fall through to
     * createMediaView, so any play, pause, position or show call can create and attach a view.
     * Null comes back only when createMediaView declines.
     */
    private DownloadItem getMediaView(MediaInstance mediaInstance) {
        for (MediaInstance mediaInstance2 : this.mediaViews.keySet()) {
            if (mediaInstance2 == mediaInstance) {
                DownloadItem downloadItem = this.mediaViews.get(mediaInstance2);
                if (downloadItem != null) {
                    return downloadItem;
                }
            }
        }
        return createMediaView(mediaInstance);
    }

    private static boolean isMediaType(Annotation annotation) {
        return mediaAnnotationTypes.contains(annotation.getType());
    }

    /**
     * Each page state change reloads media for that state's page index, dropping all views and
     * keys first.
     */
    public void onStateChanged(PageView.PageState pageState) {
        loadAnnotations(this.document, pageState);
    }

    /**
     * Stops the view and detaches its content before removing it from the page. The key stays
     * mapped to null, so a later call can build the view again.
     */
    private void removeMediaView(MediaInstance mediaInstance) {
        for (MediaInstance mediaInstance2 : this.mediaViews.keySet()) {
            if (mediaInstance2 == mediaInstance) {
                DownloadItem downloadItem = this.mediaViews.get(mediaInstance2);
                if (downloadItem == null) {
                    return;
                }
                downloadItem.stop();
                downloadItem.setMediaContent(null);
                this.mediaViews.put(mediaInstance2, null);
                this.pageView.removeView(downloadItem);
                return;
            }
        }
    }

    /**
     * Rebuilds views for media whose mode is not NONE and that report themselves not visible, such
     * as after stop released every view but kept the keys.
     */
    private void restoreMediaStates() {
        for (MediaInstance mediaInstance : this.mediaViews.keySet()) {
            if (mediaInstance.getMode() != MediaInstance.Mode.NONE && !mediaInstance.isVisible()) {
                showMedia(mediaInstance);
            }
        }
    }

    private void playAutoStartMedia() {
        for (MediaInstance mediaInstance : this.mediaViews.keySet()) {
            if (mediaInstance.isAutoStart()) {
                playMedia(mediaInstance);
            }
        }
    }

    /**
     * Matches each saved MediaItem to a registered media by page index and object number, plays or
     * pauses it, then restores its position. For example, an item for page 3, object 42, marked
     * playing at 8000 makes the matching instance play and then seek to 8000.
     */
    private void applyPendingAnnotations() {
        List<MediaItem> list = this.pendingMediaAnnotations;
        if (list == null || list.isEmpty()) {
            return;
        }
        for (MediaItem pendingMedia : this.pendingMediaAnnotations) {
            for (MediaInstance mediaInstance : this.mediaViews.keySet()) {
                Annotation annotation = mediaInstance.getAnnotation();
                if (annotation.getPageIndex() == pendingMedia.getPageIndex() && annotation.getObjectNumber() == pendingMedia.getObjectNumber()) {
                    if (pendingMedia.isPlaying()) {
                        playMedia(mediaInstance);
                    } else {
                        pauseMedia(mediaInstance);
                    }
                    setMediaPosition(mediaInstance, pendingMedia.getPosition());
                    // Clearing the field does not end the loop, which iterates the list fetched
                    // when it began, so later items still apply.
                    this.pendingMediaAnnotations = null;
                }
            }
        }
    }

    /**
     * The load is disposed first. Each view is then stopped, its content detached, its entry set
     * to null and the view removed from the page, while the keys remain.
     */
    private void releaseAllViews() {
        disposeLoading();
        for (MediaInstance mediaInstance : this.mediaViews.keySet()) {
            DownloadItem downloadItem = this.mediaViews.get(mediaInstance);
            if (downloadItem != null) {
                downloadItem.stop();
                downloadItem.setMediaContent(null);
                // Overwriting the value of an existing key does not structurally change the
                // HashMap, so doing this while iterating keySet does not throw.
                this.mediaViews.put(mediaInstance, null);
                this.pageView.removeView(downloadItem);
            }
        }
    }

    /**
     * Only makes sure a view exists for media in a non-NONE mode. It does not start playback.
     */
    private void showMedia(MediaInstance mediaInstance) {
        if (mediaInstance.getMode() != MediaInstance.Mode.NONE) {
            getMediaView(mediaInstance);
        }
    }

    // Runs once per sync when pending media is set, the page is started and annotations are loaded.
    private void tryStartPlayback() {
        // started is not checked here: start calls this directly, and markActive calls it only
        // after start. Once the sync runs, needsSync is false, so later calls do nothing until
        // stop resets it.
        if (this.annotationsReady && this.needsSync && this.pageActive) {
            List<MediaItem> list = this.pendingMediaAnnotations;
            if (list == null || list.isEmpty()) {
                // Saved states take precedence; autostart media play only when there are none.
                playAutoStartMedia();
            } else {
                applyPendingAnnotations();
            }
            // Runs after play and pause so that any remaining media in a non-NONE mode still get a
            // view.
            restoreMediaStates();
            this.needsSync = false;
        }
    }

    /**
     * Acts only after a sync and only for annotations not yet keyed. A new annotation autostarts
     * if flagged; otherwise it only gets a view.
     */
    private void updateForAnnotation(Annotation annotation) {
        if (this.needsSync || findMediaKeyFor(annotation) != null) {
            return;
        }
        MediaInstance orCreateMedia = getOrCreateMedia(annotation);
        if (orCreateMedia != null) {
            if (orCreateMedia.isAutoStart()) {
                playMedia(orCreateMedia);
            } else {
                showMedia(orCreateMedia);
            }
        }
    }

    public void start() {
        this.started = true;
        tryStartPlayback();
    }

    /**
     * Only a started controller tears down. Setting needsSync makes the next start or markActive
     * sync again once the other flags hold.
     */
    public void stop() {
        if (this.started) {
            releaseAllViews();
            this.started = false;
            this.needsSync = true;
        }
    }

    /**
     * getMediaView may create the view here. If the media is already playing, nothing happens.
     */
    public void playMedia(MediaInstance mediaInstance) {
        DownloadItem mediaView = getMediaView(mediaInstance);
        if (mediaView == null || mediaView.isPlaying()) {
            return;
        }
        mediaView.play();
    }

    /**
     * A playing view is stopped rather than paused, so toggling twice restarts playback rather
     * than resuming it.
     */
    public void toggleMedia(MediaInstance mediaInstance) {
        DownloadItem mediaView = getMediaView(mediaInstance);
        if (mediaView != null) {
            if (mediaView.isPlaying()) {
                stopMediaPlayback(mediaInstance);
            } else {
                playMedia(mediaInstance);
            }
        }
    }

    public void pauseMedia(MediaInstance mediaInstance) {
        DownloadItem mediaView = getMediaView(mediaInstance);
        if (mediaView == null || !mediaView.isPlaying()) {
            return;
        }
        mediaView.pause();
    }

    /**
     * For mode NONE the view is removed entirely and none is created. Other modes keep their view
     * and only stop it.
     */
    public void stopMediaPlayback(MediaInstance mediaInstance) {
        if (mediaInstance.getMode() == MediaInstance.Mode.NONE) {
            removeMediaView(mediaInstance);
            return;
        }
        DownloadItem mediaView = getMediaView(mediaInstance);
        if (mediaView != null) {
            mediaView.stop();
        }
    }

    public void setMediaPosition(MediaInstance mediaInstance, int i) {
        DownloadItem mediaView = getMediaView(mediaInstance);
        if (mediaView != null) {
            mediaView.setPosition(i);
        }
    }

    /**
     * Returns 0 when no view can be built, that is, when there is no document or video playback is
     * disabled. Reading the position can create a view.
     */
    public int getMediaPosition(MediaInstance mediaInstance) {
        DownloadItem mediaView = getMediaView(mediaInstance);
        if (mediaView != null) {
            return mediaView.getPosition();
        }
        return 0;
    }

    private static void logLoadError(Throwable th) {
        PdfLog.e("PSPDFKit.MediaPlayer", th, "Error while retrieving video annotations.");
    }

    /**
     * Keeps only media-type annotations and hands each one to updateForAnnotation. This has an
     * effect only after a sync, because updateForAnnotation returns while needsSync is true.
     */
    public void preloadAnnotations(List<Annotation> list) {
        io.reactivex.rxjava3.core.n_2 mediaAnnotations = io.reactivex.rxjava3.core.n_2.f(list)
                .c(annotation -> isMediaType((Annotation) annotation)).o(A9.c_2.a());
        F9.c_2 onNext = annotation -> updateForAnnotation((Annotation) annotation);
        F9.c_2 onError = F9.f_2.e;
        Objects.requireNonNull(onNext, "onNext is null");
        Objects.requireNonNull(onError, "onError is null");
        mediaAnnotations.m(new H9.i_2(onNext, onError));
    }

    private void loadAnnotations(PdfDocument pdfDocument, PageView.PageState pageState) {
        // Disposes the previous load and drops all views. Clearing the map then forgets the
        // previous page state's media keys too.
        releaseAllViews();
        this.mediaViews.clear();
        // markActive is chained onto this load, so pageActive comes from the load, and a sync is
        // tried if the controller is started.
        io.reactivex.rxjava3.core.n_2 annotations = pdfDocument.getAnnotationProvider()
                .getAllAnnotationsOfTypeAsync(mediaAnnotationTypes, pageState.getPageIndex(), 1).i(A9.c_2.a())
                .b(() -> markActive(), F9.f_2.d);
        // Each loaded annotation is registered without a view; views appear during the sync.
        F9.c_2 onNext = annotation -> getOrCreateMedia((Annotation) annotation);
        F9.c_2 onError = throwable -> logLoadError((Throwable) throwable);
        Objects.requireNonNull(onNext, "onNext is null");
        Objects.requireNonNull(onError, "onError is null");
        H9.i_2 observer = new H9.i_2(onNext, onError);
        annotations.m(observer);
        // Stored so that the next releaseAllViews disposes this load through disposeLoading.
        this.loadDisposable = observer;
    }

    /**
     * Does nothing without a document. Otherwise the screen annotation is fetched asynchronously
     * and passed to applyRenditionAction together with the action.
     */
    public void playRendition(RenditionAction renditionAction) {
        PdfDocument pdfDocument = this.document;
        if (pdfDocument == null) {
            return;
        }
        io.reactivex.rxjava3.core.j_2 screenAnnotationAsync = renditionAction.getScreenAnnotationAsync(pdfDocument);
        io.reactivex.rxjava3.core.t_2 scheduler = A9.c_2.a();
        new K9.t_2(screenAnnotationAsync, scheduler, 0).d(annotation -> applyRenditionAction(renditionAction, (ScreenAnnotation) annotation), F9.f_2.e, F9.f_2.c);
    }

    /**
     * Returns when findMediaFor gives null, which happens only when fromAnnotation yields none.
     * PLAY and RESUME both play, PLAY_STOP toggles, and any other type is ignored.
     */
    private void applyRenditionAction(RenditionAction renditionAction, ScreenAnnotation screenAnnotation) {
        MediaInstance findMediaFor = findMediaFor(screenAnnotation);
        if (findMediaFor == null) {
            return;
        }
        switch (renditionAction.getRenditionActionType()) {
            case PLAY:
                playMedia(findMediaFor);
                return;
            case PLAY_STOP:
                toggleMedia(findMediaFor);
                return;
            case PAUSE:
                pauseMedia(findMediaFor);
                return;
            case RESUME:
                playMedia(findMediaFor);
                return;
            case STOP:
                stopMediaPlayback(findMediaFor);
                return;
            default:
                return;
        }
    }

    /**
     * Follows the same pattern as playRendition: it fetches the rich-media annotation for the
     * action and passes it to applyRichMediaAction.
     */
    public void executeRichMedia(RichMediaExecuteAction richMediaExecuteAction) {
        PdfDocument pdfDocument = this.document;
        if (pdfDocument == null) {
            return;
        }
        io.reactivex.rxjava3.core.j_2 richMediaAnnotationAsync = richMediaExecuteAction.getRichMediaAnnotationAsync(pdfDocument);
        io.reactivex.rxjava3.core.t_2 scheduler = A9.c_2.a();
        new K9.t_2(richMediaAnnotationAsync, scheduler, 0).d(annotation -> applyRichMediaAction(richMediaExecuteAction, (RichMediaAnnotation) annotation), F9.f_2.e, F9.f_2.c);
    }

    /**
     * PAUSE, SEEK and REWIND are handled explicitly; every other action type plays the media.
     */
    private void applyRichMediaAction(RichMediaExecuteAction richMediaExecuteAction, RichMediaAnnotation richMediaAnnotation) {
        MediaInstance findMediaFor = findMediaFor(richMediaAnnotation);
        if (findMediaFor == null) {
            return;
        }
        switch (richMediaExecuteAction.getRichMediaExecuteActionType()) {
            case PAUSE:
                pauseMedia(findMediaFor);
                break;
            case SEEK:
                // Jumps 5000 forward from the current position, so 12000 becomes 17000.
                setMediaPosition(findMediaFor, getMediaPosition(findMediaFor) + 5000);
                break;
            case REWIND:
                // Jumps 5000 back, so 12000 becomes 7000. Nothing here bounds the result, so a
                // position of 3000 passes -2000 to setMediaPosition.
                setMediaPosition(findMediaFor, getMediaPosition(findMediaFor) - 5000);
                break;
            default:
                playMedia(findMediaFor);
                break;
        }
    }

    /**
     * Reuses an entry whose source annotation is equal; otherwise it registers the instance from
     * fromAnnotation with no view. When fromAnnotation returns null, nothing is added and null is
     * returned.
     */
    private MediaInstance getOrCreateMedia(Annotation annotation) {
        MediaInstance findMediaKeyFor = findMediaKeyFor(annotation);
        if (findMediaKeyFor != null) {
            return findMediaKeyFor;
        }
        MediaInstance fromAnnotation = MediaInstance.fromAnnotation(annotation);
        if (fromAnnotation != null) {
            this.mediaViews.put(fromAnnotation, null);
        }
        return fromAnnotation;
    }

    /**
     * The listener is applied to existing views now and stored for views created later.
     */
    public void setPlaybackListener(DownloadItem.PageMediaListener pageMediaListener) {
        this.playbackChangeListener = pageMediaListener;
        for (DownloadItem downloadItem : this.mediaViews.values()) {
            if (downloadItem != null) {
                downloadItem.setOnMediaPlaybackChangeListener(pageMediaListener);
            }
        }
    }

    /**
     * Forwards the touch only to the first view that contains it and accepts it. After that, the
     * short circuit skips the touch test and forwarding for the remaining views. Returns true only
     * if some view accepted the event.
     */
    public boolean hasMediaAt(MotionEvent motionEvent) {
        boolean z = false;
        for (DownloadItem downloadItem : this.mediaViews.values()) {
            if (downloadItem != null) {
                if (z || (ViewUtils.isTouchInsideView(downloadItem, motionEvent) && ViewUtils.forwardTouchEvent(downloadItem, motionEvent))) {
                    z = true;
                }
            }
        }
        return z;
    }

    public GestureHandler getGestureHandler() {
        return this.gestureHandler;
    }

    /**
     * Page index of the page view's current state.
     */
    public int getPageStateValue() {
        return this.pageView.getState().getPageIndex();
    }

    /**
     * Called when an annotation load completes. It tries a sync only after start, because start
     * makes its own attempt.
     */
    private void markActive() {
        this.pageActive = true;
        if (this.started) {
            tryStartPlayback();
        }
    }

    private void clearActive() {
        this.pageActive = false;
    }

    /**
     * Returns null without a document or when the configuration disables video playback. Otherwise
     * the view is sized from the annotation's bounding box, given the current listener and
     * content, stored in mediaViews (adding the key if it is new) and added to the page.
     */
    private DownloadItem createMediaView(MediaInstance mediaInstance) {
        if (this.document != null && this.configuration.isVideoPlaybackEnabled()) {
            DownloadItem downloadItem = new DownloadItem(this.pageView.getContext(), this.document);
            downloadItem.setLayoutParams(new OverlayLayoutParams(mediaInstance.getAnnotation().getBoundingBox(), OverlayLayoutParams.SizingMode.LAYOUT));
            downloadItem.setOnMediaPlaybackChangeListener(this.playbackChangeListener);
            downloadItem.setMediaContent(mediaInstance);
            this.mediaViews.put(mediaInstance, downloadItem);
            this.pageView.addView(downloadItem);
            return downloadItem;
        }
        return null;
    }

    /**
     * Marks annotations ready even for an empty list, and an empty list leaves any earlier pending
     * list in place. This does not try a sync itself; the next start or markActive does.
     */
    public void setPendingMedia(List<MediaItem> list) {
        this.annotationsReady = true;
        if (list.isEmpty()) {
            return;
        }
        this.pendingMediaAnnotations = list;
    }

    @Override
    public void recycle() {
        // Tears down like stop and also drops every key, but leaves started and needsSync
        // unchanged.
        releaseAllViews();
        this.mediaViews.clear();
    }

    private void disposeLoading() {
        // Disposes the current load through the helper, runs clearActive, and keeps whatever the
        // helper returns as the new value.
        this.loadDisposable = (B9.c_2) DisposablesKt.disposeAndRun(this.loadDisposable, () -> clearActive());
    }

    /**
     * Claims a gesture only when its down event hits an annotation through the controller's hit
     * filter. On a tap, it runs a widget's action or plays the tapped media.
     */
    public class MediaGestureListener extends GestureListener {
        private boolean hasTouchTarget;
        /**
         * Filled through toPageMatrix in onDown and reused by onSingleTapUp, so a tap is only
         * mapped correctly after its down event.
         */
        private final Matrix matrix;

        public MediaGestureListener(int ignored) {
            this();
        }

        private MediaGestureListener() {
            this.matrix = new Matrix();
        }

        @Override
        public boolean shouldHandleTouch(MotionEvent motionEvent) {
            return this.hasTouchTarget;
        }

        @Override
        public void onDown(MotionEvent motionEvent) {
            this.hasTouchTarget = PageMediaController.this.actionHelper.getFirstHit(motionEvent, PageMediaController.this.pageView.toPageMatrix(this.matrix), true) != null;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            // A widget with an action has that action executed and returns true. Any other hit
            // plays its media and returns false, and no hit also returns false.
            Annotation hits = PageMediaController.this.actionHelper.getFirstHit(motionEvent, this.matrix, true);
            if (hits instanceof WidgetAnnotation) {
                Action action = ((WidgetAnnotation) hits).getAction();
                if (action != null) {
                    PageMediaController.this.actionResolver.executeAction(action, null);
                    return true;
                }
            } else if (hits != null) {
                MediaInstance findMediaFor = PageMediaController.this.findMediaFor(hits);
                if (findMediaFor != null) {
                    PageMediaController.this.playMedia(findMediaFor);
                }
            } else {
                return false;
            }
            return false;
        }
    }
}

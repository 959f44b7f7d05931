// Stand-in for the SDK's internal feature switches: licence answers come from the licence checker; no switch is on;
// the background schedulers.
package com.pspdfkit.internal;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.jni.NativeLicenseFeatures;
import com.pspdfkit.internal.utilities.LicenseFeatureChecker;

public final class FeatureFlags {
    private static final SignatureSettings SIGNATURE_SETTINGS = new SignatureSettings();
    private static final LicenseFeatureChecker FEATURES = new LicenseFeatureChecker();
    private static final LicenseFlags INSTANCE = new LicenseFlags(FEATURES);

    private static final com.pspdfkit.internal.ui.fonts.a_2 FONT_MANAGER = new com.pspdfkit.internal.ui.fonts.a_2();

    private static final com.pspdfkit.internal.utilities.threading.DefaultSchedulerProvider SCHEDULERS =
            new com.pspdfkit.internal.utilities.threading.DefaultSchedulerProvider();
    private FeatureFlags() {}

    private static final Schedulers MAIN_SCHEDULERS = new Schedulers();

    public static Schedulers getSchedulers() { return MAIN_SCHEDULERS; }

    /** The main-thread and background schedulers. */
    public static final class Schedulers {
        public io.reactivex.rxjava3.core.Scheduler getMainScheduler() { return A9.c_2.a(); }

        /** The background scheduler of document work. */
        public io.reactivex.rxjava3.core.Scheduler getScheduler() { return io.reactivex.rxjava3.schedulers.Schedulers.io(); }
    }

    public static com.pspdfkit.internal.utilities.threading.DefaultSchedulerProvider getSchedulerProvider() { return SCHEDULERS; }

    public static com.pspdfkit.internal.ui.fonts.a_2 getFontManager() { return FONT_MANAGER; }

    public static com.pspdfkit.internal.ui.fonts.FontManager getSystemFontManager() { return FONT_MANAGER; }

    private static final ThreadPoolProvider THREAD_POOL_PROVIDER = new ThreadPoolProvider();

    public static ThreadPoolProvider getThreadPoolProvider() { return THREAD_POOL_PROVIDER; }

    public static ThreadPoolProvider threading() { return THREAD_POOL_PROVIDER; }

    /** Makes the prioritised thread pools of background work. */
    public static final class ThreadPoolProvider {
        public com.pspdfkit.internal.utilities.threading.PriorityThreadPool createThreadPool(String threadName, int numberOfThreads) {
            return new com.pspdfkit.internal.utilities.threading.PriorityThreadPool(threadName, numberOfThreads);
        }

        public com.pspdfkit.internal.utilities.threading.ThreadPoolScheduler createScheduler(String threadName, int numberOfThreads) {
            return createThreadPool(threadName, numberOfThreads);
        }
    }

    /** The licence answers, through the project's own licence checker. */
    public static LicenseFlags getInstance() { return INSTANCE; }

    /** The project's licence checker (the licence stand-in refuses every feature). */
    public static LicenseFeatureChecker getFeatures() { return FEATURES; }

    private static final AnnotationClipboard CLIPBOARD = new AnnotationClipboard();
    private static final Analytics ANALYTICS = new Analytics();

    public static AnnotationClipboard annotationClipboard() { return CLIPBOARD; }

    public static Analytics analytics() { return ANALYTICS; }

    public static SignatureSettings getSignatureSettings() { return SIGNATURE_SETTINGS; }

    public static final class LicenseFlags {
        private final LicenseFeatureChecker checker;

        LicenseFlags(LicenseFeatureChecker checker) { this.checker = checker; }

        public boolean isEnabled(NativeLicenseFeatures feature) { return checker.isFeatureSupported(feature); }

        /** Whether the licence opens annotation editing, which every editable type but forms needs. */
        public boolean isFullLicense() { return checker.isFeatureSupported(NativeLicenseFeatures.ANNOTATION_EDITING); }

        /** Whether the licence and the configuration let annotations be listed and edited. */
        public boolean supportsAnnotations(PdfConfiguration configuration) { return checker.canEditAnnotations(configuration); }

        /** Whether forms can be filled in this document under this configuration. */
        public boolean isEnabledFor(PdfConfiguration configuration, PdfDocument document) {
            return checker.canFillForms(configuration, document);
        }
    }

    public static final class SignatureSettings {
        /** Electronic signatures are not downgraded to legacy ones. */
        public boolean forceLegacySignatures() { return false; }
    }

    /** The annotation clipboard's rule: a non-empty selection of annotations that carry content of their own. */
    public static final class AnnotationClipboard {
        public boolean canCopy(java.util.List<com.pspdfkit.annotations.Annotation> annotations) {
            if (annotations == null || annotations.isEmpty()) return false;
            for (com.pspdfkit.annotations.Annotation annotation : annotations) {
                switch (annotation.getType()) {
                    case WIDGET: case LINK: case SOUND: case RICHMEDIA: case SCREEN: case FILE: return false;
                    default: break;
                }
            }
            return true;
        }
    }

    /** Analytics: events are built and dropped (nothing is sent). */
    public static final class Analytics {
        public Event event(String name) { return new Event(); }

        public static final class Event {
            public Event addAnnotationData(com.pspdfkit.annotations.Annotation annotation) { return this; }

            public Event addString(String key, String value) { return this; }

            public void send() {}
        }
    }
}

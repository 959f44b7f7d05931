// Stand-in for the SDK's viewer screen configuration: the viewer settings plus the screen's own, set through its builder.
package com.pspdfkit.configuration.activity;

import android.content.Context;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.sharing.ShareFeatures;
import java.util.EnumSet;

public final class PdfActivityConfiguration {
    /** Compose stability flag that callers pass on. */
    public static final int $stable = 8;

    private final PdfConfiguration configuration;
    private final Builder values;

    private PdfActivityConfiguration(PdfConfiguration configuration, Builder values) {
        this.configuration = configuration;
        this.values = values;
    }

    public PdfConfiguration getConfiguration() { return configuration; }

    public int getPage() { return values.page; }

    public boolean isDefaultToolbarEnabled() { return values.defaultToolbarEnabled; }

    public boolean isBookmarkListEnabled() { return values.bookmarkListEnabled; }

    public boolean isBookmarkEditingEnabled() { return values.bookmarkEditingEnabled; }

    public boolean isOutlineEnabled() { return values.outlineEnabled; }

    public boolean isAnnotationListEnabled() { return values.annotationListEnabled; }

    public boolean isAnnotationRotationEnabled() { return values.annotationRotationEnabled; }

    public boolean isDocumentInfoViewEnabled() { return values.documentInfoViewEnabled; }

    public boolean isDocumentTitleOverlayEnabled() { return values.documentTitleOverlayEnabled; }

    public TabBarHidingMode getTabBarHidingMode() { return values.tabBarHidingMode; }

    public boolean isSettingsMenuEnabled() { return values.settingsMenuEnabled; }

    public boolean isHideUserInterfaceWhenCreatingAnnotations() { return values.hideUserInterfaceWhenCreatingAnnotations; }

    public UserInterfaceViewMode getUserInterfaceViewMode() { return values.userInterfaceViewMode; }

    public boolean isRestoreLastViewedPage() { return values.restoreLastViewedPage; }

    public boolean isSearchEnabled() { return values.searchEnabled; }

    public boolean isThumbnailGridEnabled() { return values.thumbnailGridEnabled; }

    public boolean isSettingsItemEnabled() { return values.settingsItemEnabled; }

    public boolean isReaderViewEnabled() { return values.readerViewEnabled; }

    public boolean isSignatureButtonPositionForcedInMainToolbar() { return values.signatureButtonPositionForcedInMainToolbar; }

    public boolean isDocumentInfoViewSeparated() { return values.documentInfoViewSeparated; }

    /** The screen's own title, shown in place of the document's; none unless the builder set one. */
    public String getActivityTitle() { return values.activityTitle; }

    /** A builder that starts from this configuration's values. */
    public Builder toBuilder() { return values.copy(); }

    public static final class Builder implements Cloneable {
        private final PdfConfiguration.Builder configuration = new PdfConfiguration.Builder();
        private int page;
        /**
         * Nothing in this stub's builder assigns it, so getActivityTitle always returns null,
         * unlike the SDK builder, which has a title setter.
         */
        private String activityTitle;
        private boolean defaultToolbarEnabled = true;
        private boolean bookmarkListEnabled = true;
        private boolean bookmarkEditingEnabled = true;
        private boolean outlineEnabled = true;
        private boolean annotationListEnabled = true;
        private boolean annotationRotationEnabled = true;
        private boolean documentInfoViewEnabled = true;
        private boolean documentTitleOverlayEnabled = true;
        private TabBarHidingMode tabBarHidingMode = TabBarHidingMode.AUTOMATIC;
        private boolean settingsMenuEnabled = true;
        private boolean hideUserInterfaceWhenCreatingAnnotations;
        private UserInterfaceViewMode userInterfaceViewMode = UserInterfaceViewMode.USER_INTERFACE_VIEW_MODE_AUTOMATIC;
        private boolean restoreLastViewedPage = true;
        private boolean searchEnabled = true;
        private boolean thumbnailGridEnabled = true;
        private boolean settingsItemEnabled = true;
        private boolean readerViewEnabled = true;
        private boolean signatureButtonPositionForcedInMainToolbar;
        private boolean documentInfoViewSeparated;

        public Builder(Context context) {}

        public Builder page(int page) { this.page = page; return this; }

        public Builder defaultToolbarEnabled(boolean enabled) { defaultToolbarEnabled = enabled; return this; }

        public Builder bookmarkListEnabled(boolean enabled) { bookmarkListEnabled = enabled; return this; }

        public Builder bookmarkEditingEnabled(boolean enabled) { bookmarkEditingEnabled = enabled; return this; }

        public Builder outlineEnabled(boolean enabled) { outlineEnabled = enabled; return this; }

        public Builder contentEditingEnabled(boolean enabled) { configuration.contentEditingEnabled(enabled); return this; }

        public Builder annotationListEnabled(boolean enabled) { annotationListEnabled = enabled; return this; }

        public Builder annotationEditingEnabled(boolean enabled) { configuration.annotationEditingEnabled(enabled); return this; }

        public Builder annotationRotationEnabled(boolean enabled) { annotationRotationEnabled = enabled; return this; }

        public Builder documentInfoViewEnabled(boolean enabled) { documentInfoViewEnabled = enabled; return this; }

        public Builder documentTitleOverlayEnabled(boolean enabled) { documentTitleOverlayEnabled = enabled; return this; }

        public Builder setTabBarHidingMode(TabBarHidingMode mode) { tabBarHidingMode = mode; return this; }

        public Builder settingsMenuEnabled(boolean enabled) { settingsMenuEnabled = enabled; return this; }

        public Builder hideUserInterfaceWhenCreatingAnnotations(boolean hide) { hideUserInterfaceWhenCreatingAnnotations = hide; return this; }

        public Builder setUserInterfaceViewMode(UserInterfaceViewMode mode) { userInterfaceViewMode = mode; return this; }

        public Builder setEnabledShareFeatures(EnumSet<ShareFeatures> features) { configuration.setEnabledShareFeatures(features); return this; }

        public Builder restoreLastViewedPage(boolean restore) { restoreLastViewedPage = restore; return this; }

        public Builder scrollDirection(com.pspdfkit.configuration.page.PageScrollDirection direction) { configuration.scrollDirection(direction); return this; }

        public Builder scrollMode(com.pspdfkit.configuration.page.PageScrollMode mode) { configuration.scrollMode(mode); return this; }

        public Builder layoutMode(com.pspdfkit.configuration.page.PageLayoutMode mode) { configuration.layoutMode(mode); return this; }

        Builder copy() {
            try {
                return (Builder) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        public PdfActivityConfiguration build() {
            try {
                return new PdfActivityConfiguration(configuration.build(), (Builder) clone());
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

// Stand-in for the SDK's viewer configuration: the settings the project reads, set through its builder.
package com.pspdfkit.configuration;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.annotations.AnnotationReplyFeatures;
import com.pspdfkit.configuration.page.PageFitMode;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollDirection;
import com.pspdfkit.configuration.page.PageScrollMode;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.configuration.sharing.ShareFeatures;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class PdfConfiguration {
    private final Builder values;

    private PdfConfiguration(Builder values) { this.values = values; }

    /** A builder holding this configuration's values. */
    public Builder toBuilder() { return values.copy(); }

    public AnnotationReplyFeatures getAnnotationReplyFeatures() { return values.annotationReplyFeatures; }

    public boolean isAnnotationEditingEnabled() { return values.annotationEditingEnabled; }

    public boolean isContentEditingEnabled() { return values.contentEditingEnabled; }

    public boolean isFormEditingEnabled() { return values.formEditingEnabled; }

    public boolean isMeasurementsEnabled() { return values.measurementsEnabled; }

    public boolean isCopyPasteEnabled() { return values.copyPasteEnabled; }

    public boolean isTextSelectionPopupToolbarEnabled() { return values.textSelectionPopupToolbarEnabled; }

    /** Whether drawing and resizing boxes snap to squares along a guide line. */
    public boolean getSelectedAnnotationResizeGuidesEnabled() { return values.resizeGuidesEnabled; }

    /** Whether resizing a selected free text box by its corner scales its font with it (on unless turned off). */
    public boolean getSelectedAnnotationFontScalingOnResizeEnabled() { return values.fontScalingOnResizeEnabled; }

    /** The pixel count low-resolution page images are rendered at; null leaves it to the device's bitmap limit. */
    public Integer getFixedLowResRenderPixelCount() { return values.fixedLowResRenderPixelCount; }

    /** How near (view pixels) a box must come to a square to snap. */
    public float getResizeGuideSnapAllowance() { return values.resizeGuideSnapAllowance; }

    /** Dash and gap lengths of the guide line. */
    public List<Integer> getGuideLineIntervals() { return values.guideLineIntervals; }

    /** Empty means every type may be edited. */
    public List<AnnotationType> getEditableAnnotationTypes() { return values.editableAnnotationTypes; }

    /** Empty means every tool is enabled. */
    public List<AnnotationTool> getEnabledAnnotationTools() { return values.enabledAnnotationTools; }

    public EnumSet<ShareFeatures> getEnabledShareFeatures() { return values.enabledShareFeatures; }

    public int getBackgroundColor() { return values.backgroundColor; }

    public boolean isToGrayscale() { return values.toGrayscale; }

    public boolean isInvertColors() { return values.invertColors; }

    public boolean getShowSignHereOverlay() { return values.showSignHereOverlay; }

    public List<AnnotationType> getExcludedAnnotationTypes() { return values.excludedAnnotationTypes; }

    public PageScrollMode getScrollMode() { return values.scrollMode; }

    public PageLayoutMode getLayoutMode() { return values.layoutMode; }

    public PageScrollDirection getScrollDirection() { return values.scrollDirection; }

    public PageFitMode getFitMode() { return values.fitMode; }

    public boolean isFirstPageAlwaysSingle() { return values.firstPageAlwaysSingle; }

    /** Whether links to videos play them (else such links are not shown on the page). */
    public boolean isVideoPlaybackEnabled() { return values.videoPlaybackEnabled; }

    /** Whether several media may play at once (else one at a time). */
    public boolean isPlayingMultipleMediaInstancesEnabled() { return values.playingMultipleMediaInstancesEnabled; }

    public static final class Builder implements Cloneable {
        private AnnotationReplyFeatures annotationReplyFeatures = AnnotationReplyFeatures.ENABLED;
        private boolean annotationEditingEnabled = true;
        private boolean contentEditingEnabled = true;
        private boolean formEditingEnabled = true;
        private boolean measurementsEnabled = true;
        private boolean copyPasteEnabled = true;
        private boolean textSelectionPopupToolbarEnabled = true;
        private boolean resizeGuidesEnabled = true;
        private boolean fontScalingOnResizeEnabled = true;
        private Integer fixedLowResRenderPixelCount;
        private float resizeGuideSnapAllowance = 20f;
        private List<Integer> guideLineIntervals = java.util.Arrays.asList(10, 10);
        private List<AnnotationType> editableAnnotationTypes = new ArrayList<>();
        private List<AnnotationTool> enabledAnnotationTools = new ArrayList<>();
        private EnumSet<ShareFeatures> enabledShareFeatures = EnumSet.allOf(ShareFeatures.class);
        private int backgroundColor = 0xFFFFFFFF;
        private boolean toGrayscale;
        private boolean invertColors;
        private boolean showSignHereOverlay = true;
        private List<AnnotationType> excludedAnnotationTypes = new ArrayList<>();
        private PageScrollMode scrollMode = PageScrollMode.PER_PAGE;
        private PageLayoutMode layoutMode = PageLayoutMode.AUTO;
        private PageScrollDirection scrollDirection = PageScrollDirection.HORIZONTAL;
        private PageFitMode fitMode = PageFitMode.FIT_TO_SCREEN;
        private boolean firstPageAlwaysSingle = true;
        private boolean videoPlaybackEnabled = true;
        private boolean playingMultipleMediaInstancesEnabled;

        public Builder invertColors(boolean invert) {
            invertColors = invert;
            return this;
        }

        public Builder scrollDirection(PageScrollDirection direction) {
            scrollDirection = direction;
            return this;
        }

        public Builder scrollMode(PageScrollMode mode) {
            scrollMode = mode;
            return this;
        }

        public Builder layoutMode(PageLayoutMode mode) {
            layoutMode = mode;
            return this;
        }

        public Builder annotationEditingEnabled(boolean enabled) {
            annotationEditingEnabled = enabled;
            return this;
        }

        public Builder contentEditingEnabled(boolean enabled) {
            contentEditingEnabled = enabled;
            return this;
        }

        public Builder setEnabledShareFeatures(EnumSet<ShareFeatures> features) {
            enabledShareFeatures = EnumSet.copyOf(features);
            return this;
        }

        public PdfConfiguration build() { return new PdfConfiguration(copy()); }

        private Builder copy() {
            try {
                return (Builder) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

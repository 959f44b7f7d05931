/*
 * Builds h0.a_2 instances once, during class initialization, each from a fixed number, a content
 * object from ButtonContent, TextContent or PreviewContent, and false.
 */
package app.ui;

public abstract class ComposableCache {
    public static final h0.a_2 defaultContent;
    public static final h0.a_2 emptyContent;

    static {
        // Java runs this block before the first read of either public field, such as the reads in
        // ComposeDefaults.
        defaultContent = new h0.a_2(-1691039674, ButtonContent.iconSlot, false);
        emptyContent = new h0.a_2(1057256199, TextContent.INSTANCE, false);
        new h0.a_2(1075962740, PreviewContent.LoremPreview, false);
        new h0.a_2(-1342691837, ButtonContent.iconLabelStart, false);
        new h0.a_2(129586756, ButtonContent.iconLabelEnd, false);
        new h0.a_2(-1368137507, PreviewContent.LoremPreviewAlt, false);
        new h0.a_2(911600354, ButtonContent.iconLabelBar, false);
        new h0.a_2(-1911088349, ButtonContent.iconLabelOverflow, false);
        new h0.a_2(886154684, PreviewContent.TitlePreview, false);
    }
}

/*
 * Builds eleven h0.a_2 instances at class initialization and keeps five of them in public fields.
 * Each instance pairs a fixed number with a ButtonContent or PreviewContent member and false.
 */
package app.ui;

public abstract class ComposableTokens {
    public static final h0.a_2 primaryContent;
    public static final h0.a_2 secondaryContent;
    public static final h0.a_2 tertiaryContent;
    public static final h0.a_2 accentContent;
    public static final h0.a_2 dividerContent;

    static {
        primaryContent = new h0.a_2(-683301216, ButtonContent.emptySlotA, false);
        new h0.a_2(-230862091, ButtonContent.emptySlotB, false);
        new h0.a_2(-2076731500, PreviewContent.SearchIconPreview, false);
        new h0.a_2(482252943, ButtonContent.emptySlotC, false);
        // ThemedComposable passes secondaryContent, which wraps
        // PreviewContent.RotatedImagePreview, as the content argument of its t0_2.e call.
        secondaryContent = new h0.a_2(-1350118984, PreviewContent.RotatedImagePreview, false);
        tertiaryContent = new h0.a_2(-317434658, ButtonContent.emptySlotD, false);
        new h0.a_2(281669859, ButtonContent.emptySlotE, false);
        accentContent = new h0.a_2(-954756129, PreviewContent.MoreIconPreview, false);
        dividerContent = new h0.a_2(2053698707, PreviewContent.ImagePreview, false);
        new h0.a_2(-1745506800, ButtonContent.topBarNavigation, false);
        new h0.a_2(-1291527369, PreviewContent.ItemPreview, false);
    }
}

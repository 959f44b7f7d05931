package app.nav;

import app.startscreen.StartScreenContent;

public abstract class DefaultPreviewHolder {
    /**
     * Start screen preview built from the four shared status styles.
     */
    public static final l5.i_2 defaultPreview = new l5.i_2(new StartScreenContent((kotlin.jvm.functions.Function1) StatusStyles.primaryStyle, (kotlin.jvm.functions.Function1) StatusStyles.secondaryStyle, (kotlin.jvm.functions.Function1) StatusStyles.tertiaryStyle, (kotlin.jvm.functions.Function1) StatusStyles.outlineStyle));
}

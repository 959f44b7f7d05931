/*
 * Four shared h0.a_2 values, each wrapping one StartScreenLambda content under its own fixed
 * integer key. DefaultPreviewHolder casts them to Function1 to build the start screen preview.
 */
package app.nav;

public abstract class StatusStyles {
    public static final h0.a_2 primaryStyle = new h0.a_2(-2073070315, StartScreenLambda.primaryContent, false);
    public static final h0.a_2 secondaryStyle = new h0.a_2(1075356468, StartScreenLambda.secondaryContent, false);
    public static final h0.a_2 tertiaryStyle = new h0.a_2(1734723643, StartScreenLambda.tertiaryContent, false);
    public static final h0.a_2 outlineStyle = new h0.a_2(588183130, StartScreenLambda.outlineContent, false);
}

/*
 * Holds one shared h0.a_2 value, created at class initialisation, that wraps
 * StartScreenLambda.defaultContent.
 */
package app.nav;

public abstract class DefaultStyle {
    public static final h0.a_2 defaultStyle = new h0.a_2(906035456, StartScreenLambda.defaultContent, false);
}

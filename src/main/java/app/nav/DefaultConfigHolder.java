/*
 * Builds one shared q5.g_2 configuration at class initialisation from a q5.b_2 style and
 * DefaultStyle.defaultStyle.
 */
package app.nav;

public abstract class DefaultConfigHolder {
    public static final q5.g_2 defaultConfig;

    static {
        q5.b_2 style = new q5.b_2(new q5.a_2(J4.c_2.b, s0.u_2.b), null, 29);
        defaultConfig = new q5.g_2(style, DefaultStyle.defaultStyle, 14);
    }
}
